/*
 * Shows one order or application and sends a typed reason to the server, either to withdraw it or
 * to reject it. The caller launches it through start with startActivityForResult. initData reads
 * the extras back and picks withdraw or reject wording from orderType. onClick then posts either a
 * cancel request built from CommonParams or an approval request built from AuditOptionParams. Both
 * requests pass a RejectApprovalResult, which onMsgResponse handles: on result "200" it returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.params.AuditOptionParams;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.RejectApprovalResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

/**
 * @Description: 驳回申请、订单 或者 撤回订单、申请
 */
public class ComAdminRejectApplyActivity extends BaseActivity {

    /**
     * View references are assigned in initView; initData and onClick dereference them, so initView
     * must already have run.
     */
    private TextView tvStatue;
    private TextView tvTitleMessage;
    private TextView tvApplyTime;
    private TextView mCode;
    private TextView mSure;
    private EditText etReason;

    /**
     * These are copied from the launching intent's extras in initData and stay null when
     * baseBundle is null.
     */
    private String orderType;
    private String userName;
    private String orderId;
    private String orderNo;
    private String carType;
    private String createDate;
    private String linkId;

    /**
     * @param orderType 为 my_apply 或 my_order 时撤回，其余情况为驳回
     */
    public static void start(Activity baseActivity, String orderType, String userName, String orderId
            , String orderNo, String carType, String createDate, String linkId, int requestCode) {
        // The extra keys written here must match the keys read back in initData exactly, or the
        // fields stay null.
        Intent intent = new Intent(baseActivity, ComAdminRejectApplyActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_user_name", userName);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_car_type", carType);
        intent.putExtra("order_create_date", createDate);
        intent.putExtra("order_link_id", linkId);
        // Starting for a result lets the caller receive the RESULT_OK set in onMsgResponse after a
        // successful request, tagged with requestCode.
        baseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setContent() {
        this.setContentView(R.layout.activity_ajadmin_reject_apply);
    }

    @Override
    protected void initData() {

        // With no bundle, nothing is read and orderType stays null, so the screen keeps its layout
        // defaults and a later click takes the reject branch.
        if (baseBundle != null) {
            orderId = baseBundle.getString("order_id");
            orderType = baseBundle.getString("order_type");
            userName = baseBundle.getString("order_user_name");
            orderNo = baseBundle.getString("order_no");
            carType = baseBundle.getString("order_car_type");
            createDate = baseBundle.getString("order_create_date");
            linkId = baseBundle.getString("order_link_id");

            // The same test appears in onClick and the two must stay in sync: "my_apply" or
            // "my_order" means withdraw, and any other value, including null, means reject.
            if ("my_apply".equals(orderType) || "my_order".equals(orderType)) {
                initTitle("撤回详情");
                tvStatue.setText("待撤回");
                mSure.setText("确认撤回");
                etReason.setHint("请输入撤回原因");
            } else {
                initTitle("驳回详情");
                tvStatue.setText("待驳回");
                mSure.setText("驳回");
                etReason.setHint("请输入驳回原因");
            }
            // For example, userName "A" and carType "B" display as "A的用车(B)申请".
            tvTitleMessage.setText(String.format("%s的用车(%s)申请", userName, carType));
            tvApplyTime.setText(createDate);
            mCode.setText(orderNo);
            // Context.getDrawable(int) requires API level 21 or later.
            tvStatue.setBackground(getDrawable(R.mipmap.bg_travel_statues_red));
        }
    }

    @Override
    protected void initListener() {
        // Only the confirm button is wired to this activity's onClick, and tv_sure is the only
        // case handled there.
        mSure.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        tvStatue = findViewById(R.id.tv_statue);
        tvStatue.setVisibility(View.GONE);
        tvTitleMessage = findViewById(R.id.tv_title_message);
        tvApplyTime = findViewById(R.id.tv_apply_time);
        mCode = findViewById(R.id.tv_code);
        mSure = findViewById(R.id.tv_sure);
        etReason = findViewById(R.id.tv_reason_content);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; this override adds handling only for tv_sure.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sure: {
                CommonParams commonParams = new CommonParams();
                // BaseApplication.userInfo is dereferenced here, so a logged-in user must exist or
                // this throws.
                commonParams.userId = BaseApplication.userInfo.id;
                commonParams.orderId = orderId;
                if ("my_apply".equals(orderType) || "my_order".equals(orderType)) {
                    // The reason is sent as typed, so it may be an empty string; no length check
                    // happens before posting.
                    commonParams.reason = etReason.getText().toString();
                    // The withdraw path joins CLOUD_BASE_URL and USER_CANCEL_ORDER itself, while
                    // the reject path below passes only APPROVAL to postFieldsWithBaseUrl.
                    HttpClient.getInstance().postFields(this,
                            ApiConstants.CLOUD_BASE_URL + ApiConstants.USER_CANCEL_ORDER,
                            new RejectApprovalResult(), commonParams, mUserCallBack, myProgressDialog);
                } else {
                    AuditOptionParams approvalParams = new AuditOptionParams();
                    approvalParams.taskLinkId = linkId;
                    approvalParams.userId = BaseApplication.userInfo.id;
                    approvalParams.orderId = orderId;
                    // Every reject sends the fixed state "3", and the reason text goes into the
                    // result field rather than a reason field.
                    approvalParams.state = "3";
                    approvalParams.result = etReason.getText().toString();
                    HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL,
                            new RejectApprovalResult(), approvalParams, mUserCallBack, myProgressDialog);
                }
                break;
            }
        }
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        // Only RejectApprovalResult responses are handled here; other response types go only to
        // the base class.
        if (object instanceof RejectApprovalResult) {
            RejectApprovalResult result = (RejectApprovalResult) object;
            // On "200" the server message is toasted, RESULT_OK is set and the screen closes. Any
            // other code only toasts, so the user can edit the reason and retry.
            if (result.result.equals("200")) {
                ToastUtil.showShort(this, result.message);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showShort(this, result.message);
            }
        }
    }
}
