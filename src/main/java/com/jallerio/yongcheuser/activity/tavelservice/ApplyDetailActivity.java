/*
 * Shows the details of one vehicle-use application and lets its applicant revoke it. The record
 * comes from the launching bundle under "detail_bean" and is copied into text views. A state code
 * decides whether the revoke button is shown. Tapping that button posts a cancel request for the
 * order. A successful reply closes the screen with result code 99. bindDetail and onClick both
 * read views looked up in initView, so initView must run before any data is bound.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.CancelApprovalResult;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import app.http.callback.HttpClient;

/**
 * 申请记录详情
 */
public class ApplyDetailActivity extends BaseActivity {
    /**
     * statueText is styled by MessageStatueUtils from both the state and the audit state, not just
     * filled with text.
     */
    TextView titleText, statueText, applyTimeText, codeText;                                                             //标题、状态、申请时间、编号
    TextView vehicleTypeText, perNumText, tripDateText, returnDateText, outPlaceText, inPlaceText, causeText, remarksText; //车型、人数、出行日期、返程日期、出发地、目的地、事由、备注
    LinearLayout dispatchCarInfoLayout;                                                                                  //调派车辆信息
    LinearLayout buttonLayout;
    TextView sureButton, cancelButton;
    LinearLayout buttonLayout2;
    TextView sureButton2;
    private TextView allowPincheText;//是否允许拼车

    /**
     * The application record from the bundle stays null until loadDetailBean runs, and both
     * bindDetail and onClick dereference it without a null check.
     */
    MyApplyListBean detailBean;

    /**
     * 加载详情数据
     */
    private void loadDetailBean() {
        // Without a bundle nothing is bound, so the views keep their layout text and buttonLayout
        // stays hidden as set in initView.
        if (baseBundle != null) {
            // The cast expects the caller to have stored a MyApplyListBean under "detail_bean"; a
            // missing key gives null, and bindDetail then fails on getUUser().
            detailBean = (MyApplyListBean) baseBundle.getSerializable("detail_bean");

            bindDetail();
        }
    }

    /**
     * 绑定详情数据
     */
    private void bindDetail() {
        // For applicant name A and car type B this reads "A的用车(B)申请".
        titleText.setText(String.format("%s的用车(%s)申请", detailBean.getUUser().getName(), detailBean.getCarType()));
        MessageStatueUtils.setApplyStatue(this, statueText, detailBean.getState(), detailBean.getAuditState());

        applyTimeText.setText(detailBean.getCreateDate());
        codeText.setText(detailBean.getOrderNo());
        vehicleTypeText.setText(detailBean.getCarType());
        perNumText.setText(detailBean.getNum());
        tripDateText.setText(detailBean.getGoTime());
        returnDateText.setText(detailBean.getBackTime());
        inPlaceText.setText(detailBean.getByAddress());
        outPlaceText.setText(detailBean.getDestination());
        causeText.setText(detailBean.getReason());
        remarksText.setText(detailBean.getRemarks());
        // The null check lets a layout without tv_allow_pinche reuse this screen; isCar equal to
        // "1" shows 是, any other value including null shows 否.
        if (allowPincheText != null) {
            allowPincheText.setText("1".equals(detailBean.isCar) ? "是" : "否");
        }

        //操作按钮：状态 10 至 60 可撤销申请
        switch (detailBean.getState()) {
            case "10":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            case "20":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            case "30":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            case "40":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            case "50":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            case "60":
                buttonLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                sureButton.setText("撤销申请");
                break;
            // States "0", "70" and any unlisted string hide the whole button panel, so no revoke
            // is offered.
            case "0":
                buttonLayout.setVisibility(View.GONE);
                break;
            case "70":
                buttonLayout.setVisibility(View.GONE);
                break;
            default:
                buttonLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        loadDetailBean();
    }

    @Override
    protected void initListener() {
        // All three views route to onClick, which acts only on tv_sure; clicks on the other two do
        // nothing here.
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton2.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title_message);
        statueText = findViewById(R.id.tv_statue);
        applyTimeText = findViewById(R.id.tv_apply_time);
        codeText = findViewById(R.id.tv_code);
        vehicleTypeText = findViewById(R.id.tv_vehicle_type);
        perNumText = findViewById(R.id.tv_per_num);
        tripDateText = findViewById(R.id.tv_trip_date);
        returnDateText = findViewById(R.id.tv_return_date);
        outPlaceText = findViewById(R.id.tv_out_place);
        inPlaceText = findViewById(R.id.tv_in_place);
        causeText = findViewById(R.id.tv_cause);
        remarksText = findViewById(R.id.tv_remarks);
        allowPincheText = findViewById(R.id.tv_allow_pinche);
        //调派车辆信息
        dispatchCarInfoLayout = findViewById(R.id.lin_dispatch_car_info);
        // The dispatch section is hidden from the start, and the dispatch views looked up below
        // are never filled by this class.
        dispatchCarInfoLayout.setVisibility(View.GONE);
        TextView dispatchBrandText = findViewById(R.id.tv_dispatch_brand);
        TextView dispatchLicensePlateText = findViewById(R.id.tv_dispatch_license_plate);
        TextView dispatchDriverText = findViewById(R.id.tv_dispatch_driver);
        TextView dispatchContactText = findViewById(R.id.tv_dispatch_contact);
        ImageView selectImage = findViewById(R.id.iv_select);
        TextView copyNameText = findViewById(R.id.tv_copy_name);

        buttonLayout = findViewById(R.id.lin_btn);
        // Both button panels start hidden; only bindDetail can reveal buttonLayout, and
        // buttonLayout2 is never shown here.
        buttonLayout.setVisibility(View.GONE);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        buttonLayout2 = findViewById(R.id.lin_btn_2);
        buttonLayout2.setVisibility(View.GONE);
        sureButton2 = findViewById(R.id.tv_sure_2);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, before the revoke handling.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_sure:                                                      //撤销申请
                // Only the applicant may revoke: if the logged-in user's id differs from the
                // record's user id, the tap is ignored. userInfo.id must be non-null for this
                // equals call.
                if (!(BaseApplication.userInfo.id.equals(detailBean.getUUser().id))) {
                    return;
                } else {
                    // This accepts states 0 through 70. Because the button is visible only for 10
                    // to 60, in practice only those states reach the request.
                    if (detailBean.getState().equals("0") || detailBean.getState().equals("10") || detailBean.getState().equals("20") ||
                            detailBean.getState().equals("30") || detailBean.getState().equals("40") ||
                            detailBean.getState().equals("50") || detailBean.getState().equals("60") || detailBean.getState().equals("70")) { //取消申请
                        CommonParams cancelParams = new CommonParams();
                        cancelParams.userId = BaseApplication.userInfo.id;                         //用户ID
                        cancelParams.orderId = detailBean.id;                                         //订单ID
                        // The cancel reason is always sent empty from this screen.
                        cancelParams.reason = "";                                                        //申请取消原因

                        // The parsed CancelApprovalResult comes back to onMsgResponse, which is
                        // where success or failure is handled.
                        HttpClient.getInstance().postFields(this, ApiConstants.BASE_URL + ApiConstants.CANCEL_APPROVAL, new CancelApprovalResult(), cancelParams, mUserCallBack, myProgressDialog);
                    }
                }

                break;
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        // Other response types are left to the base class handling above.
        if (response instanceof CancelApprovalResult) {
            CancelApprovalResult cancelApprovalResult = (CancelApprovalResult) response;
            // A result of "200" means success; the server message is shown as a toast either way.
            // Only on success is result code 99 set and the screen closed, so the launching screen
            // can detect the revoke in onActivityResult.
            if (cancelApprovalResult.result.equals("200")) {
                ToastUtil.showLong(this, cancelApprovalResult.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, cancelApprovalResult.message);
            }
        }

    }

    @Override
    protected void setContent() {
        // This layout must contain every id looked up in initView. findViewById returns null for a
        // missing id, and only allowPincheText is null-checked before use.
        setContentView(R.layout.activity_order_detail_message);
    }

}
