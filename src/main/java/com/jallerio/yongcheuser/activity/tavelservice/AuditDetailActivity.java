/*
 * Shows one approval record, passed in under "detail_bean", and lets the approver approve or
 * reject it. initView looks up the views, and initData reads the record so that bindDetail can
 * fill the labels. updateActionButtons then decides whether the approve/reject row is shown.
 * Approval is posted from here and closes the screen with result code 99. Rejection goes to
 * ComAdminRejectApplyActivity under request code 1002, and a RESULT_OK from there closes this
 * screen with RESULT_OK.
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
import com.jallerio.yongcheuser.bean.MyAuditListBean;
import com.jallerio.yongcheuser.bean.params.AuditOptionParams;
import com.jallerio.yongcheuser.bean.result.AdminApprovalResult;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

public class AuditDetailActivity extends BaseActivity {

    TextView titleMessage;
    TextView statueView;
    TextView applyTime;
    TextView orderCode;
    TextView vehicleType;
    TextView perNum;
    TextView tripDate;
    TextView returnDate;
    TextView outPlace;
    TextView cause;
    TextView remarks;
    TextView allowPinche;
    TextView approvalStatue;
    LinearLayout actionLayout;
    TextView sureButton;
    TextView cancelButton;
    LinearLayout actionLayout2;
    TextView sureButton2;
    private LinearLayout dispatchLayout;
    /**
     * Record read from the "detail_bean" bundle entry; bindDetail, updateActionButtons and both
     * click paths dereference it, so they depend on initData having set it.
     */
    MyAuditListBean detailBean;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_order_detail_message);
    }

    @Override
    protected void initData() {
        // With no bundle the record stays unset and no label is filled.
        if (baseBundle != null) {
            detailBean = (MyAuditListBean) baseBundle.getSerializable("detail_bean");
            bindDetail();
        }
    }

    @Override
    protected void initListener() {
        // Relies on initView having looked these buttons up first; clicks arrive in onClick below.
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton2.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        initTitle("审批详情");

        titleMessage = findViewById(R.id.tv_title_message);
        statueView = findViewById(R.id.tv_statue);
        applyTime = findViewById(R.id.tv_apply_time);
        orderCode = findViewById(R.id.tv_code);
        vehicleType = findViewById(R.id.tv_vehicle_type);
        perNum = findViewById(R.id.tv_per_num);
        tripDate = findViewById(R.id.tv_trip_date);
        returnDate = findViewById(R.id.tv_return_date);
        outPlace = findViewById(R.id.tv_out_place);
        cause = findViewById(R.id.tv_cause);
        remarks = findViewById(R.id.tv_remarks);
        allowPinche = findViewById(R.id.tv_allow_pinche);
        ImageView selectIcon = findViewById(R.id.iv_select);
        TextView approvalNameView = findViewById(R.id.tv_approval_name);
        approvalStatue = findViewById(R.id.tv_apprpoval_statue);
        TextView copyNameView = findViewById(R.id.tv_copy_name);

        dispatchLayout = findViewById(R.id.lin_dispatch_car_info);
        // BackCarDetailActivity inflates the same layout, but the dispatch-car block and second
        // button row are unused here, so they start hidden.
        dispatchLayout.setVisibility(View.GONE);

        actionLayout = findViewById(R.id.lin_btn);
        sureButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
        actionLayout2 = findViewById(R.id.lin_btn_2);
        actionLayout2.setVisibility(View.GONE);
        sureButton2 = findViewById(R.id.tv_sure_2);
    }

    /**
     * Assumes getTdTask and its getUUser are non-null; the car type appears both in the title and
     * in the vehicle-type row.
     */
    private void bindDetail() {
        titleMessage.setText(String.format("%s的用车(%s)申请", detailBean.getTdTask().getUUser().getName(),
                detailBean.getTdTask().getCarType()));

        MessageStatueUtils.setApprovalStatue(this, statueView, detailBean.getState(), detailBean.getTdTask().getState());

        applyTime.setText(detailBean.getTdTask().getCreateDate());
        orderCode.setText(detailBean.getTdTask().getOrderNo());
        vehicleType.setText(detailBean.getTdTask().getCarType());
        perNum.setText(detailBean.getTdTask().getNum());
        tripDate.setText(detailBean.getTdTask().getGoTime());
        returnDate.setText(detailBean.getTdTask().getBackTime());
        outPlace.setText(detailBean.getTdTask().getDestination());
        cause.setText(detailBean.getTdTask().getReason());
        remarks.setText(detailBean.getTdTask().getRemarks());
        // A null isCar, or any value other than "1", shows the negative text.
        if (allowPinche != null)
            allowPinche.setText("1".equals(detailBean.getTdTask().isCar) ? "是" : "否");

        updateActionButtons();
    }

    /**
     * Shows the approve/reject row only while the record state is "1" and the task state is not
     * "170". For example, state "1" with a null task state shows it, and state "1" with task state
     * "170" hides it. Any other record state hides it as well.
     */
    public void updateActionButtons() {
        MessageStatueUtils.setApprovalStatue(this, approvalStatue, detailBean.getState(), detailBean.getTdTask().getState());
        if (detailBean.getState().equals("1") && (detailBean.getTdTask().getState() == null ||
                !"170".equals(detailBean.getTdTask().getState()))) {
            actionLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            sureButton.setText("通过");
        } else {
            actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code of the reject screen; its RESULT_OK is passed on to this
        // screen's caller before closing.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_sure) {
            // Approval sends state "2" with an empty result text, using the task id as order id
            // and the record id as task link id; onMsgResponse picks out the reply by its
            // AdminApprovalResult type.
            AuditOptionParams params = new AuditOptionParams();
            params.userId = BaseApplication.userInfo.id;
            params.orderId = detailBean.getTaskId();
            params.taskLinkId = detailBean.id;
            params.state = "2";
            params.result = "";
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ADMIN_APPROVAL, new AdminApprovalResult(), params, mUserCallBack, myProgressDialog);

        } else if (v.getId() == R.id.tv_cancel) {
            // The applicant name, order and car details and the record id are handed to the reject
            // screen, with 1002 so that onActivityResult can react when it closes.
            ComAdminRejectApplyActivity.start(this, "my_approval", detailBean.getTdTask().getUUser().getName(),
                    detailBean.getTaskId(), detailBean.getTdTask().getOrderNo(), detailBean.getTdTask().getCarType(),
                    detailBean.getTdTask().getCreateDate(),
                    detailBean.id,
                    1002);
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);

        if (response instanceof AdminApprovalResult) {
            AdminApprovalResult result = (AdminApprovalResult) response;
            // Only result code "200" counts as success and closes with 99, which the caller can
            // tell apart from the RESULT_OK sent after a rejection; any other code just shows the
            // message and keeps the screen open.
            if (result.result.equals("200")) {
                ToastUtil.showLong(this, result.message);
                setResult(99);
                finish();
            } else {
                ToastUtil.showLong(this, result.message);
            }

        }
    }
}
