/*
 * Runs the personal-center screen. Each resume reloads the stored user JSON into
 * BaseApplication.userInfo and shows the login name and company. Taps on its rows go through one
 * onClick switch to other screens, a placeholder toast, a dial dialog or logout. initView looks up
 * the views and initListener registers this activity on them, so the ids handled in onClick must
 * match the ones registered there.
 */
package com.jallerio.yongcheuser.activity.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.FeedBackActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.my.AboutActivity;
import com.jallerio.yongcheuser.activity.my.OperationInstructionActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

public class MainTabMyActivity extends BaseActivity {

    /*
        用户信息
     */
    LinearLayout userInfoLayout;
    TextView nameText;
    TextView depText;

    /*
        功能（车辆关联）
     */
    LinearLayout oilOrderLayout;
    LinearLayout breakRulesLayout;
    LinearLayout insureLayout;

    /*
        司机订单
     */
    LinearLayout allOrderLayout;

    /*
        其他服务
     */
    LinearLayout ideaLayout;
    LinearLayout operateLayout;
    LinearLayout aboutLayout;
    LinearLayout tellLayout;

    /*
        退出登录
     */
    TextView logOutText;


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_tab_my);
    }

    @Override
    protected void initView() {
        userInfoLayout = findViewById(R.id.lin_user_info);
        nameText = findViewById(R.id.tv_name);
        depText = findViewById(R.id.tv_dep);
        logOutText = findViewById(R.id.tv_log_out);
        oilOrderLayout = findViewById(R.id.lin_oil_order);
        breakRulesLayout = findViewById(R.id.lin_break_rules);
        insureLayout = findViewById(R.id.lin_insure);
        allOrderLayout = findViewById(R.id.lin_all_order);
        ideaLayout = findViewById(R.id.lin_idea);
        operateLayout = findViewById(R.id.lin_operate);
        aboutLayout = findViewById(R.id.lin_about);
        tellLayout = findViewById(R.id.lin_tell);
    }

    @Override
    protected void initListener() {
        userInfoLayout.setOnClickListener(this);
        logOutText.setOnClickListener(this);
        oilOrderLayout.setOnClickListener(this);
        breakRulesLayout.setOnClickListener(this);
        insureLayout.setOnClickListener(this);
        allOrderLayout.setOnClickListener(this);
        ideaLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        tellLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the screen title, "个人中心".
        initTitle("个人中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows edits made on screens opened from here.
        loadUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_about:
                AboutActivity.start(this);
                break;
            // These four rows share one toast saying the feature is still being built.
            case R.id.lin_all_order:
            case R.id.lin_break_rules:
            case R.id.lin_insure:
            case R.id.lin_oil_order:
                ToastUtil.showLong(this, "此功能正在开发中");
                break;
            case R.id.lin_idea:
                FeedBackActivity.start(this);
                break;
            case R.id.lin_operate:
                OperationInstructionActivity.start(this);
                break;
            case R.id.lin_tell:
                // Asks for confirmation before leaving for the phone dialer.
                new AlertDialog.Builder(this)
                        .setTitle("拨打客服热线")
                        .setMessage("0000-0000000")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in. The
                                // user still places the call, so no call permission is used.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:0000-0000000");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog.
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.lin_user_info:
                UserInfoActivity.start(this);
                break;
            case R.id.tv_log_out:
                // Only the stored JSON is removed. BaseApplication.userInfo keeps its value until
                // a later loadUserInfo parses the now empty entry.
                SharePreferenceUtils.clearSharedInfo(this, "userinfo");
                LoginActivity.startLoginActivity(this);
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        String userinfo = SharePreferenceUtils.getString(this, "userinfo", "");
        // For an empty string Gson returns null, and the labels keep their earlier text because of
        // the check below.
        BaseApplication.userInfo = gson.fromJson(userinfo, UserInfoBean.class);
        if (!StringUtils.isStrEmpty(userinfo)) {
            // Shows the login name here, while the map screen's greeting uses name.
            nameText.setText(BaseApplication.userInfo.loginName);
            depText.setText(BaseApplication.userInfo.uCompanyName);
        }
    }
}
