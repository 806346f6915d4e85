/*
 * Shows one order loaded from the server by id and, once the order reaches state "100", offers a
 * button that opens the evaluation screen. startDetail passes only the id; initData reads it, and
 * loadDetail posts userId and orderId to the order detail endpoint. onMsgResponse stores the
 * returned bean on "200", and fillDetail fills the order, car, driver and any existing score into
 * views that initView first hid. When the evaluation screen returns RESULT_OK or 99 under request
 * 1002, this screen sets RESULT_OK and closes.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.ManagerOrderDetailResult;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import app.http.callback.HttpClient;

public class EvaluateDetailActivity extends BaseActivity {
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
    private RatingBar ratingBar;
    private TextView evaluateMessageView;
    private LinearLayout ratingLayout;

    /**
     * Null until the first successful detail response; the evaluate button only becomes visible
     * after it is set.
     */
    ManagerOrderDetailBean orderDetailBean;
    /**
     * Null-checked in fillDetail, so a layout without this view just skips the carpool line.
     */
    private TextView carpoolView;

    /**
     * Started with startActivity and no request code, so the caller gets no onActivityResult
     * callback from this screen.
     */
    public static void startDetail(Activity activity, String orderId) {
        Intent intent = new Intent(activity, EvaluateDetailActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_order_detail_message);
    }

    /**
     * Stays null if there is no bundle; loadDetail still runs and sends it as it is.
     */
    private String orderId;

    @Override
    protected void initData() {
        if (baseBundle != null) {
            orderId = baseBundle.getString("order_id");
        }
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
        initTitle("评价详情");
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

        ratingLayout = findViewById(R.id.ll_usecar_rating);
        // The rating block starts hidden and appears only when fillDetail finds a non-empty score.
        ratingLayout.setVisibility(View.GONE);
        ratingBar = findViewById(R.id.rb_rating_star);
        evaluateMessageView = findViewById(R.id.tv_evaluate_message);
        secondButtonLayout = findViewById(R.id.lin_btn_2);
        secondButtonLayout.setVisibility(View.GONE);
        secondSureButton = findViewById(R.id.tv_sure_2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the code passed to the evaluation screen; both RESULT_OK and 99 count as done,
        // while any other code, such as a cancel, keeps this screen open.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK || resultCode == 99) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sure://立即评价
                // Passes the order's id, number, car type and creation date; the button is only
                // shown after fillDetail, so orderDetailBean is set by then.
                MainToEvaluateTravelActivity.start(this, orderDetailBean.getOrder().id, orderDetailBean.getOrder().getOrderNo(),
                        orderDetailBean.getOrder().getCarType(), orderDetailBean.getOrder().getCreateDate(), 1002);
                break;
        }
    }

    @Override
    public void onMsgResponse(Object bean) {
        super.onMsgResponse(bean);
        if (bean instanceof ManagerOrderDetailResult) {
            ManagerOrderDetailResult result = (ManagerOrderDetailResult) bean;
            // Success here is "200"; on failure only the message is toasted, and the views keep
            // their layout defaults.
            if (result.result.equals("200")) {
                orderDetailBean = result.getData();
                fillDetail();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    private void loadDetail() {
        //请求数据
        CommonParams params = new CommonParams();
        // Needs a logged-in user in BaseApplication.userInfo; the progress dialog is shown during
        // the request.
        params.userId = BaseApplication.userInfo.id;
        params.orderId = orderId;

        HttpClient.getInstance().postFields(this, ApiConstants.BASE_URL + ApiConstants.ORDER_DETAIL, new ManagerOrderDetailResult(), params, mUserCallBack, myProgressDialog);
    }

    private void fillDetail() {
        // The name comes from the order's user, and below, the apply time comes from the order's
        // creation date.
        titleView.setText(String.format("%s的用车(%s)申请", orderDetailBean.getOrder().getUUser().getName(), orderDetailBean.getOrder().getCarType()));
        // Uses the general state display rather than the dispatch one, passing the raw state
        // string.
        MessageStatueUtils.setAllStatue(this, statusView, orderDetailBean.getOrder().getState());
        applyTimeView.setText(orderDetailBean.getOrder().getCreateDate());
        codeView.setText(orderDetailBean.getOrder().getOrderNo());
        vehicleTypeView.setText(orderDetailBean.getOrder().getCarType());
        perNumView.setText(orderDetailBean.getOrder().getNum());
        tripDateView.setText(orderDetailBean.getOrder().getGoTime());
        returnDateView.setText(orderDetailBean.getOrder().getBackTime());
        inPlaceView.setText(orderDetailBean.getOrder().getByAddress());
        outPlaceView.setText(orderDetailBean.getOrder().getDestination());
        reasonView.setText(orderDetailBean.getOrder().getReason());
        // fillDetail always clears remarks rather than filling them from the bean.
        remarksView.setText("");

        if (carpoolView != null) {
            // Only "1" gives the first label; any other value, null included, gives the second,
            // because "1".equals never dereferences the field.
            carpoolView.setText("1".equals(orderDetailBean.getOrder().getIsCar())?"是":"否");
        }

        // In state "100", the first button row shows only the sure button, relabelled for
        // evaluation; other states keep both rows hidden.
        if (orderDetailBean.getOrder().getState().equals("100")) {
            buttonLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            sureButton.setText("立即评价");
        }
        // Car details need orderCar, its carInfo and a non-empty plate. The driver is read from
        // orderCar's carDriver when there is one.
        if (orderDetailBean.getOrderCar() != null) {
            if (orderDetailBean.getOrderCar().getCarInfo() != null) {
                if (!TextUtils.isEmpty(orderDetailBean.getOrderCar().getCarInfo().getCarPlate())) {
                    carInfoLayout.setVisibility(View.VISIBLE);
                    carBrandView.setText(orderDetailBean.getOrderCar().getCarInfo().getName());
                    licensePlateView.setText(orderDetailBean.getOrderCar().getCarInfo().getCarPlate());
                    if (orderDetailBean.getOrderCar().getCarDriver() != null) {
                        driverNameView.setText(orderDetailBean.getOrderCar().getCarDriver().getName());
                        driverPhoneView.setText(orderDetailBean.getOrderCar().getCarDriver().getMobile());
                    }
                }
            }
        }
        if (orderDetailBean.getOrderScore() != null) {
            if (!TextUtils.isEmpty(orderDetailBean.getOrderScore().getScore())) {
                ratingLayout.setVisibility(View.VISIBLE);
                // The score string is parsed straight into the star count, e.g. "4.5" sets 4.5
                // stars; a non-numeric string throws NumberFormatException.
                ratingBar.setRating(Float.parseFloat(orderDetailBean.getOrderScore().getScore()));
                String content = orderDetailBean.getOrderScore().getContent();
                // A null comment is replaced with empty text before display.
                if (content == null) {
                    content = "";
                }
                evaluateMessageView.setText(content);
            }
        }
    }
}
