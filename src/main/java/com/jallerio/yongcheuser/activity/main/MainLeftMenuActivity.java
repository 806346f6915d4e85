/*
 * Side menu screen that slides in and shows the signed-in user's name, department and company. Its
 * entries open the order, approval, settings, help and policy screens. initData starts two
 * requests: the car type list, only when the application has none cached, and the first page of
 * the approval list, whose count drives a red dot. onResume re-reads the stored user JSON each
 * time the menu comes to the front and sets which entries the user's role may see. A tap outside
 * the panel closes the menu.
 */
package com.jallerio.yongcheuser.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.callback.HttpClient;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.CompanyYszcActivity;
import com.jallerio.yongcheuser.activity.InstructActivity;
import com.jallerio.yongcheuser.activity.SettingActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyAuditListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.UserAuditListActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseParams;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.bean.params.CarApprovalListParams;
import com.jallerio.yongcheuser.bean.result.MyAuditListResult;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainLeftMenuActivity extends BaseActivity {

    TextView privacyPolicyText, serviceAgreementText;//隐私政策  服务协议

    LinearLayout myApplyLayout;
    LinearLayout allOrderLayout;
    LinearLayout myApprovalLayout;
    LinearLayout userVerifyLayout;
    LinearLayout travelReportLayout;
    TextView nameText;
    TextView depNameText;
    TextView companyNameText;
    LinearLayout settingLayout;
    RelativeLayout userInfoLayout;
    View outsideView;
    /**
     * Red dot that stays hidden until the approval list reply reports a count above zero.
     */
    View redCircleView;

    private LinearLayout instructLayout;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainLeftMenuActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_in1, R.anim.activity_out1);
    }

    @Override
    protected void initData() {
        //获取车类型列表
        if (BaseApplication.getInstance().getCarTypes() == null || BaseApplication.getInstance().getCarTypes().size() <= 0) {
            // No result object is passed for this request. The car type list is parsed from text
            // in onMsgResponse(String) and cached in the application only if it is non-empty.
            HttpClient.getInstance().postFields(MainLeftMenuActivity.this,
                    ApiConstants.CLOUD_BASE_URL + ApiConstants.CAR_INFO_TYPE_LIST,
                    null, new BaseParams(), mUserCallBack, null);
        }
        CarApprovalListParams params = new CarApprovalListParams();
        params.userId = BaseApplication.userInfo.id;
        // Only page 1 is requested. Its reported count decides the red dot, not the page contents.
        params.pageNo = String.valueOf(1);
        HttpClient.getInstance().postFieldsWithBaseUrl(MainLeftMenuActivity.this, ApiConstants.ORDER_AUDIT_LIST,
                new MyAuditListResult(), params, mUserCallBack, null);
    }

    @Override
    protected void initListener() {
        myApplyLayout.setOnClickListener(this);
        allOrderLayout.setOnClickListener(this);
        myApprovalLayout.setOnClickListener(this);
        userVerifyLayout.setOnClickListener(this);
        travelReportLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        outsideView.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        serviceAgreementText.setOnClickListener(this);
        instructLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        instructLayout = findViewById(R.id.ll_instruct);
        redCircleView = findViewById(R.id.v_red_circle);
        // The dot is hidden until the approval count arrives. The travel report entry below is
        // also hidden, and nothing in this class shows it again.
        redCircleView.setVisibility(View.GONE);
        privacyPolicyText = findViewById(R.id.tv_yszc);
        serviceAgreementText = findViewById(R.id.tv_fwtk);
        myApplyLayout = findViewById(R.id.lin_my_apply);
        allOrderLayout = findViewById(R.id.lin_all_order);
        myApprovalLayout = findViewById(R.id.lin_my_approval);
        userVerifyLayout = findViewById(R.id.lin_user_verify);
        travelReportLayout = findViewById(R.id.lin_travel_report_forms);
        travelReportLayout.setVisibility(View.GONE);
        nameText = findViewById(R.id.tv_name);
        depNameText = findViewById(R.id.tv_dep_name);
        companyNameText = findViewById(R.id.tv_company_name);
        settingLayout = findViewById(R.id.lin_setting);
        userInfoLayout = findViewById(R.id.rel_user_info);
        outsideView = findViewById(R.id.view_out);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_my_apply://我的申请
                MyApplyListActivity.start(this, "my_order");
                break;
            case R.id.lin_all_order://全部订单
                MyApplyListActivity.start(this, "all_order");
                break;
            case R.id.lin_my_approval://我的审批
                MyAuditListActivity.start(this);
                break;
            case R.id.lin_user_verify://用户审核
                UserAuditListActivity.start(this);
                break;
            case R.id.lin_setting://设置
                SettingActivity.start(MainLeftMenuActivity.this);
                break;
            case R.id.rel_user_info://用户信息
                UserInfoActivity.start(MainLeftMenuActivity.this);
                break;
            case R.id.ll_instruct://使用说明
                InstructActivity.start(this);
                break;
            case R.id.view_out://外部
                // Tapping the area outside the menu panel closes it, using the slide animation
                // from finish.
                finish();
                break;
            case R.id.tv_yszc://隐私政策
                // The index chooses the document: 0 for the privacy policy and 1 for the service
                // agreement, each with its matching title.
                CompanyYszcActivity.start(this, 0, "隐私政策");
                break;
            case R.id.tv_fwtk://服务条款
                CompanyYszcActivity.start(this, 1, "服务协议");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        // The slide-in animation is set before super.onCreate, and finish applies the same pair
        // when closing.
        overridePendingTransition(R.anim.activity_in1, R.anim.activity_out1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof MyAuditListResult) {
            MyAuditListResult auditListResult = (MyAuditListResult) response;
            // Any code other than "200", or a count of zero, hides the dot, so it also clears when
            // no approvals remain.
            if (auditListResult.result.equals("200")) {
                if (auditListResult.data.getCount() > 0) {
                    if (redCircleView != null) {
                        redCircleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (redCircleView != null) {
                        redCircleView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (redCircleView != null) {
                    redCircleView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes saved elsewhere, such as in the user info screen,
        // appear once the menu is back in front.
        loadUserInfo();
    }

    private void loadUserInfo() {
        String userStringInfo = SharePreferenceUtils.getString(MainLeftMenuActivity.this, "userinfo", "");
        // BaseApplication.userInfo is replaced from storage before the empty check, so the shared
        // user object always follows what was last saved.
        BaseApplication.userInfo = gson.fromJson(userStringInfo, UserInfoBean.class);
        if (!StringUtils.isStrEmpty(userStringInfo)) {
            if (nameText != null) {
                nameText.setText(BaseApplication.userInfo.name);
            }
            if (depNameText != null) {
                depNameText.setText(BaseApplication.userInfo.getuOffice().getName());
            }
            if (companyNameText != null) {
                companyNameText.setText(BaseApplication.userInfo.uCompanyName);
            }
            // Roles are checked in the order admin, approver, others, so a user flagged as both
            // gets the admin view. The user review entry is hidden in all three branches.
            if (BaseApplication.userInfo.admin) {//管理员
                allOrderLayout.setVisibility(View.VISIBLE);
                userVerifyLayout.setVisibility(View.GONE);
                myApprovalLayout.setVisibility(View.VISIBLE);
            } else if (BaseApplication.userInfo.approver) {//审批人
                allOrderLayout.setVisibility(View.GONE);
                userVerifyLayout.setVisibility(View.GONE);
                myApprovalLayout.setVisibility(View.VISIBLE);
            } else {//普通角色
                //全部订单不显示
                allOrderLayout.setVisibility(View.GONE);
                userVerifyLayout.setVisibility(View.GONE);
                myApprovalLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_left_menu);
        ViewGroup rootView = findViewById(R.id.ll_root_view);
        // The status bar height is passed as a top margin for the root view's content.
        addMarginTopToContentChild(rootView, getStatusBarHeight(this));
    }

    @Override
    public void onMsgResponse(String result) {
        // An empty reply leaves the cache as it is. Malformed JSON is logged and keeps the empty
        // list. A null or empty parse result is not stored, so initData asks again the next time
        // the menu opens.
        if (!TextUtils.isEmpty(result)) {
            List<CarTypeBeanNew> carTypes = new ArrayList<>();
            try {
                carTypes = gson.fromJson(result, new TypeToken<List<CarTypeBeanNew>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if ((carTypes != null) && (carTypes.size() > 0)) {
                kApp.setCarTypes(carTypes);
            }
        }
    }
}
