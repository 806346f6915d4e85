/*
 * startDetail puts the bean under "detail_bean", and loadDetail reads it back from baseBundle
 * during initData before fillDetail copies order, car and driver fields into the views. initView
 * hides the car block and both button rows, and fillDetail reveals only what the data supports, so
 * fillDetail must run after initView. The action posts userId and orderId to the start-of-use
 * endpoint, and onMsgResponse handles the reply, where "200" marks success.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.MyDispatchListBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.CancelApprovalResult;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import app.http.callback.HttpClient;

/**
 * Read-only view of a dispatch entry passed in as a serialized MyDispatchListBean, so nothing is
 * fetched on open. The single action button appears only in state "80". A successful start of use
 * returns RESULT_OK.
 */
public class DispatchDetailActivity extends BaseActivity {
    TextView titleView;
    TextView statusView;
    TextView applyTimeView;
    TextView codeView;
    TextView vehicleTypeView;
    TextView perNumView;
    TextView tripDateView;
    TextView returnDateView;
    TextView inPlaceView;
    TextView outPlaceView;
    TextView reasonView;
    TextView remarksView;
    LinearLayout carInfoLayout;
    TextView carBrandView;
    TextView licensePlateView;
    TextView driverNameView;
    TextView driverPhoneView;
    LinearLayout buttonLayout;
    TextView sureButton;
    TextView cancelButton;
    LinearLayout secondButtonLayout;
    TextView secondSureButton;

    /**
     * Deserialized copy of the launching bean; it stays null if the activity was opened without a
     * bundle, and then no view is filled.
     */
    MyDispatchListBean dispatchBean;
    /**
     * Null-checked in fillDetail, so a layout without this view just skips the carpool line.
     */
    private TextView carpoolView;

    /**
     * loadDetail reads the bean back with getSerializable under the same "detail_bean" key.
     */
    public static void startDetail(Activity activity, MyDispatchListBean data, int requestCode) {
        Intent intent = new Intent(activity, DispatchDetailActivity.class);
        intent.putExtra("detail_bean", data);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_order_detail_message);
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    @Override
    protected void initListener() {
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        secondSureButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        initTitle("派车详情");
        titleView = findViewById(R.id.tv_title_message);
        statusView = findViewById(R.id.tv_statue);
        applyTimeView = findViewById(R.id.tv_apply_time);
        codeView = findViewById(R.id.tv_code);
        vehicleTypeView = findViewById(R.id.tv_vehicle_type);
        perNumView = findViewById(R.id.tv_per_num);
        tripDateView = findViewById(R.id.tv_trip_date);
        returnDateView = findViewById(R.id.tv_return_date);
        outPlaceView = findViewById(R.id.tv_out_place);
        inPlaceView = findViewById(R.id.tv_in_place);
        reasonView = findViewById(R.id.tv_cause);
        remarksView = findViewById(R.id.tv_remarks);
        carpoolView = findViewById(R.id.tv_allow_pinche);

        carInfoLayout = findViewById(R.id.lin_dispatch_car_info);
        // The car block and both button rows start hidden; fillDetail shows the car block and the
        // first button row only when the data allows.
        carInfoLayout.setVisibility(View.GONE);
        carBrandView = findViewById(R.id.tv_dispatch_brand);
        licensePlateView = findViewById(R.id.tv_dispatch_license_plate);
        driverNameView = findViewById(R.id.tv_dispatch_driver);
        driverPhoneView = findViewById(R.id.tv_dispatch_contact);

        ImageView approvalIcon = findViewById(R.id.iv_select);
        TextView approvalStatue = findViewById(R.id.tv_apprpoval_statue);
        TextView copyNameView = findViewById(R.id.tv_copy_name);

        buttonLayout = findViewById(R.id.lin_btn);
        buttonLayout.setVisibility(View.GONE);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);

        secondButtonLayout = findViewById(R.id.lin_btn_2);
        secondButtonLayout.setVisibility(View.GONE);
        secondSureButton = findViewById(R.id.tv_sure_2);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sure://视状态操作
                // The state is rechecked at tap time, so a tap in any other state sends nothing.
                if (dispatchBean.getOrder().getState().equals("80")) {//开始用车
                    CommonParams params = new CommonParams();
                    params.userId = BaseApplication.userInfo.id;
                    params.orderId = dispatchBean.getOrderId();
                    // Uses the cloud base URL and shows the progress dialog during the call; the
                    // reply arrives in onMsgResponse as a CancelApprovalResult.
                    HttpClient.getInstance().postFields(this, ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_START, new CancelApprovalResult(), params, mUserCallBack, myProgressDialog);
                }
                break;
        }
    }

    @Override
    public void onMsgResponse(Object bean) {
        super.onMsgResponse(bean);
        if (bean instanceof CancelApprovalResult) {
            CancelApprovalResult result = (CancelApprovalResult) bean;
            // Success here is "200", and the server message is toasted on both success and
            // failure.
            if (result.result.equals("200")) {
                ToastUtil.showLong(this, result.message);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    private void loadDetail() {
        // A null baseBundle leaves dispatchBean null and skips fillDetail, so all views keep their
        // layout defaults.
        if (baseBundle != null) {
            dispatchBean = (MyDispatchListBean) baseBundle.getSerializable("detail_bean");
            fillDetail();
        }
    }

    private void fillDetail() {
        if (dispatchBean.getUUser() != null) {
            // With a user, the title carries the user's name and the car type; without one, it
            // carries only the car type.
            titleView.setText(String.format("%s的用车(%s)申请", dispatchBean.getUUser().getName(), dispatchBean.getOrder().getCarType()));
        } else {
            titleView.setText(String.format("%s的用车申请", dispatchBean.getOrder().getCarType()));
        }
        // State display is delegated to MessageStatueUtils with the raw state string.
        MessageStatueUtils.setDispatchStatue(this, statusView, dispatchBean.getOrder().getState());
        // Apply time comes from the entry's start time, not from the order.
        applyTimeView.setText(dispatchBean.getStartTime());
        codeView.setText(dispatchBean.getOrder().getOrderNo());
        vehicleTypeView.setText(dispatchBean.getOrder().getCarType());
        perNumView.setText(dispatchBean.getOrder().getNum());
        tripDateView.setText(dispatchBean.getOrder().getGoTime());
        returnDateView.setText(dispatchBean.getOrder().getBackTime());
        inPlaceView.setText(dispatchBean.getOrder().getByAddress());
        outPlaceView.setText(dispatchBean.getOrder().getDestination());
        reasonView.setText(dispatchBean.getOrder().getReason());
        // fillDetail always clears remarks rather than filling them from the bean.
        remarksView.setText("");

        if (carpoolView != null) {
            // "1".equals tolerates a null isCar: "1" gives the first label, and any other value,
            // null included, gives the second.
            carpoolView.setText("1".equals(dispatchBean.getOrder().isCar)?"是":"否");
        }

        if (dispatchBean.getCarInfo() != null) {
            // Car, plate and driver are shown only when a non-empty plate exists; otherwise the
            // block stays hidden from initView. The driver is shown when there is one.
            if (!TextUtils.isEmpty(dispatchBean.getCarInfo().getCarPlate())) {
                carInfoLayout.setVisibility(View.VISIBLE);
                carBrandView.setText(dispatchBean.getCarInfo().getName());
                licensePlateView.setText(dispatchBean.getCarInfo().getCarPlate());
                if (dispatchBean.getDriver() != null) {
                    driverNameView.setText(dispatchBean.getDriver().getName());
                    driverPhoneView.setText(dispatchBean.getDriver().getMobile());
                }
            }
        }

        // Only the first button row is used; its cancel button is hidden, so the sure button alone
        // carries the start-of-use action.
        if (dispatchBean.getOrder().getState().equals("80")) {
            buttonLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            sureButton.setText("开始用车");
        }
    }
}
