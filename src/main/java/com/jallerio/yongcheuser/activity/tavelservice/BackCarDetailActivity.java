/*
 * Shows one of the user's own applications and drives returning the car and rating the trip. start
 * passes the application, and initData calls loadDetail, which posts an order-detail request. A
 * successful reply stores orderDetail and calls bindDetail, which fills the application fields and
 * the dispatched car and driver. When the state is "90" or "100", bindDetail also shows a single
 * action button. The button either posts the return-car request or opens EvaluateTravelActivity
 * under request code 1002. A RESULT_OK or 99 from that screen closes this one with RESULT_OK.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.CancelApprovalResult;
import com.jallerio.yongcheuser.bean.result.ManagerOrderDetailResult;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

public class BackCarDetailActivity extends BaseActivity {

    TextView titleMessage;
    TextView statueView;
    TextView applyTime;
    TextView orderCode;
    TextView vehicleType;
    TextView perNum;
    TextView tripDate;
    TextView returnDate;
    TextView outPlace;
    TextView inPlace;
    TextView cause;
    TextView remarks;
    private TextView allowPinche;
    LinearLayout dispatchLayout;
    TextView dispatchBrand;
    TextView dispatchPlate;
    TextView dispatchDriver;
    TextView dispatchContact;
    LinearLayout actionLayout;
    TextView sureButton;
    TextView cancelButton;
    LinearLayout actionLayout2;
    TextView sureButton2;
    /**
     * Application passed in through start; it supplies every text row, the order id for both
     * requests, and the state that picks the button label and click action.
     */
    MyApplyListBean applyBean;

    /**
     * Set only from a successful detail reply; bindDetail reads it without a null check, which is
     * why bindDetail runs from onMsgResponse and not from initData.
     */
    private ManagerOrderDetailBean orderDetail;

    /**
     * Stores the bean under "detail_bean", the key loadDetail reads back from baseBundle;
     * requestCode is what the caller's onActivityResult must match.
     */
    public static void start(Activity activity, MyApplyListBean bean, int requestCode) {
        Intent intent = new Intent(activity, BackCarDetailActivity.class);
        intent.putExtra("detail_bean", bean);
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
        sureButton2.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        titleMessage = findViewById(R.id.tv_title_message);
        statueView = findViewById(R.id.tv_statue);
        applyTime = findViewById(R.id.tv_apply_time);
        orderCode = findViewById(R.id.tv_code);
        vehicleType = findViewById(R.id.tv_vehicle_type);
        perNum = findViewById(R.id.tv_per_num);
        tripDate = findViewById(R.id.tv_trip_date);
        returnDate = findViewById(R.id.tv_return_date);
        outPlace = findViewById(R.id.tv_out_place);
        inPlace = findViewById(R.id.tv_in_place);
        cause = findViewById(R.id.tv_cause);
        remarks = findViewById(R.id.tv_remarks);
        allowPinche = findViewById(R.id.tv_allow_pinche);

        dispatchLayout = findViewById(R.id.lin_dispatch_car_info);
        dispatchLayout.setVisibility(View.GONE);
        dispatchBrand = findViewById(R.id.tv_dispatch_brand);
        dispatchPlate = findViewById(R.id.tv_dispatch_license_plate);
        dispatchDriver = findViewById(R.id.tv_dispatch_driver);
        dispatchContact = findViewById(R.id.tv_dispatch_contact);

        ImageView selectIcon = findViewById(R.id.iv_select);
        TextView approvalStatueView = findViewById(R.id.tv_apprpoval_statue);
        TextView copyNameView = findViewById(R.id.tv_copy_name);

        actionLayout = findViewById(R.id.lin_btn);
        // The action row stays hidden unless bindDetail finds state "90" or "100", so any other
        // state leaves the screen read-only.
        actionLayout.setVisibility(View.GONE);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        actionLayout2 = findViewById(R.id.lin_btn_2);
        actionLayout2.setVisibility(View.GONE);
        sureButton2 = findViewById(R.id.tv_sure_2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 belongs to the evaluation screen; both RESULT_OK and 99 are accepted as completion
        // and close this screen with RESULT_OK.
        if (requestCode == 1002 && (resultCode == Activity.RESULT_OK || resultCode == 99)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_sure) {
            // State "90" posts the return-car request for this order, and the reply is parsed as a
            // CancelApprovalResult. State "100" opens evaluation instead. For any other state the
            // button is never shown.
            if (applyBean.getState().equals("90")) {// 立即还车
                CommonParams params = new CommonParams();
                params.userId = BaseApplication.userInfo.id;
                params.orderId = applyBean.id;
                HttpClient.getInstance().postFields(this, ApiConstants.BASE_URL + ApiConstants.RETURN_CAR, new CancelApprovalResult(),
                        params, mUserCallBack, myProgressDialog);
            } else if (applyBean.getState().equals("100")) { // 立即评价
                EvaluateTravelActivity.start(this, applyBean, 1002);
            }
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);

        if (response instanceof CancelApprovalResult) {
            CancelApprovalResult result = (CancelApprovalResult) response;
            if (result.result.equals("200")) {
                ToastUtil.showLong(this, result.message);
                // After a successful return, this screen opens evaluation directly and closes
                // itself instead of waiting for a result; its caller gets RESULT_OK.
                EvaluateTravelActivity.start(this, applyBean, 1002);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (response instanceof ManagerOrderDetailResult) {
            ManagerOrderDetailResult result = (ManagerOrderDetailResult) response;
            // A successful detail reply is the first point at which the labels get filled; on
            // failure only the message appears and the rows stay empty.
            if (result.result.equals("200")) {
                orderDetail = result.getData();
                bindDetail();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    /**
     * Without a bundle, applyBean is unset when its id is read below, so this screen needs the
     * "detail_bean" extra. The request shows the progress dialog, and its reply is matched in
     * onMsgResponse by the ManagerOrderDetailResult type.
     */
    private void loadDetail() {
        if (baseBundle != null) {
            applyBean = (MyApplyListBean) baseBundle.getSerializable("detail_bean");
        }
        CommonParams params = new CommonParams();
        params.userId = BaseApplication.userInfo.id;
        params.orderId = applyBean.id;
        HttpClient.getInstance().postFields(this, ApiConstants.BASE_URL + ApiConstants.MANAGER_ORDER_DETAIL, new ManagerOrderDetailResult(),
                params, mUserCallBack, myProgressDialog);
    }

    /**
     * 填充数据
     */
    private void bindDetail() {
        // When the application has no user, the title leaves out the name part and shows only the
        // car type.
        if (applyBean.getUUser() != null)
            titleMessage.setText(String.format("%s的用车(%s)申请", applyBean.getUUser().getName(),
                    applyBean.getCarType()));
        else
            titleMessage.setText(String.format("%s的用车申请", applyBean.getCarType()));

        MessageStatueUtils.setBackCarStatue(this, statueView, applyBean.getState());

        applyTime.setText(applyBean.getCreateDate());
        orderCode.setText(applyBean.getOrderNo());
        vehicleType.setText(applyBean.getCarType());
        perNum.setText(applyBean.getNum());
        tripDate.setText(applyBean.getGoTime());
        returnDate.setText(applyBean.getBackTime());
        inPlace.setText(applyBean.getByAddress());
        outPlace.setText(applyBean.getDestination());
        cause.setText(applyBean.getReason());
        remarks.setText(applyBean.getRemarks());
        // A null isCar, or any value other than "1", shows the negative text.
        if (allowPinche != null)
            allowPinche.setText("1".equals(applyBean.isCar) ? "是" : "否");

        // The car is read through getOrderCar and getCarInfo with no null checks, so both must be
        // present in the response; the driver is shown when there is one.
        dispatchLayout.setVisibility(View.VISIBLE);
        dispatchBrand.setText(orderDetail.getOrderCar().getCarInfo().getName());
        dispatchPlate.setText(orderDetail.getOrderCar().getCarInfo().getCarPlate());
        // With no driver assigned, the driver name and contact rows keep whatever the layout shows
        // by default.
        if (orderDetail.getOrderCar().getCarDriver() != null) {
            dispatchDriver.setText(orderDetail.getOrderCar().getCarDriver().getName());
            dispatchContact.setText(orderDetail.getOrderCar().getCarDriver().getMobile());
        }

        // For example, state "90" shows the button with the return label and state "100" with the
        // evaluation label; in both cases the reject button is hidden.
        if (applyBean.getState().equals("90")) { // 待还车
            actionLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            sureButton.setText("立即还车");
        } else if (applyBean.getState().equals("100")) {
            actionLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            sureButton.setText("立即评价");
        }
    }
}
