/*
 * Settings screen. initView binds the rows and hides the new-version dot, initListener routes row
 * taps to onClick, and initData shows a fixed version label. It also shows the dot when Bugly
 * reports an upgrade whose version code is above 3. Each onResume reloads the stored "userinfo"
 * JSON into BaseApplication.userInfo and into the name and company labels. onClick opens the
 * profile, feedback, about and version screens, logs out, or offers to dial the service line.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.my.AboutActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.activity.my.VerInfoActivity;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * Describe: 系统设置界面
 */

public class SettingActivity extends BaseActivity{

    /**
     * linOilOrder, linBreakRules, linInsure and linAllOrder get the click listener but have no
     * case in onClick, so their taps reach only super.onClick and the default branch.
     */
    LinearLayout linUserInfo,linOilOrder,linBreakRules,linInsure,linIdea,linTell,linAbout;

    LinearLayout linBankcard;

    LinearLayout linAllOrder;

    TextView tvName,tvDep,tvLogOut,tvVerName;
    private View newRedTip;


    public static void start(Activity from){
        from.startActivity(new Intent(from, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("设置");
    }


    @Override
    protected void initData() {
        // The label is fixed text, "V1.1", not read from the package info.
        String versionInfoName = "V" + "1.1";
        tvVerName.setText(versionInfoName);

        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();

        // With null upgrade info the dot stays hidden; otherwise it shows only for a version code
        // of 4 or higher.
        if (upgradeInfo != null && upgradeInfo.versionCode > 3){
            newRedTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        linUserInfo.setOnClickListener(this);
        tvLogOut.setOnClickListener(this);
        linOilOrder.setOnClickListener(this);
        linBreakRules.setOnClickListener(this);
        linInsure.setOnClickListener(this);
        linAllOrder.setOnClickListener(this);
        linIdea.setOnClickListener(this);
        linAbout.setOnClickListener(this);
        linTell.setOnClickListener(this);
        linBankcard.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        linUserInfo = findViewById(R.id.lin_user_info);
        tvName = findViewById(R.id.tv_name);
        tvDep = findViewById(R.id.tv_dep);
        tvLogOut = findViewById(R.id.tv_log_out);
        linOilOrder = findViewById(R.id.lin_oil_order);
        linBreakRules = findViewById(R.id.lin_break_rules);
        linInsure = findViewById(R.id.lin_insure);
        linAllOrder = findViewById(R.id.lin_all_order);
        linIdea = findViewById(R.id.lin_idea);
        linAbout = findViewById(R.id.lin_about);
        linBankcard = findViewById(R.id.lin_bankcard);
        tvVerName = findViewById(R.id.tv_ver_name);
        linTell = findViewById(R.id.lin_tell);

        newRedTip = findViewById(R.id.v_new_red_tip);
        // Hidden from the start, so only initData can reveal it.
        newRedTip.setVisibility(View.GONE);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means values saved while another screen was on top appear on
        // return.
        loadUserInfo();
    }


    private void loadUserInfo() {
        String jsonValue = SharePreferenceUtils.getString(this, "userinfo", "");
        // Gson returns null for an empty string, so when nothing is stored
        // BaseApplication.userInfo becomes null and the check below skips the labels.
        BaseApplication.userInfo = gson.fromJson(jsonValue, UserInfoBean.class);
        if (!StringUtils.isStrEmpty(jsonValue)) {
            tvName.setText(BaseApplication.userInfo.getLoginName());
            tvDep.setText(BaseApplication.userInfo.getUCompanyName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.lin_user_info:
                UserInfoActivity.start(this);
                break;
            case R.id.lin_idea:
                FeedBackActivity.start(this);
                break;
            case R.id.lin_about:
                AboutActivity.start(this);
                break;
            case R.id.lin_bankcard:
                VerInfoActivity.start(this);
                break;
            case R.id.tv_log_out:
                // 停止极光推送并删除alias
                JPushInterface.stopPush(getApplicationContext());
                JPushInterface.deleteAlias(getApplicationContext(), 2021);

                SharePreferenceUtils.clearSharedInfo(this, "userinfo");
                // Finishes the activities kApp tracks, then starts the login screen.
                kApp.finishAllActivities();
                LoginActivity.startLoginActivity(SettingActivity.this);
                break;
            case R.id.lin_tell:

                new AlertDialog.Builder(this)
                        .setTitle("拨打客服热线").setMessage("0123-4567890").setPositiveButton("呼叫", (dialogInterface, i) -> {
                            // ACTION_DIAL only fills in the dialer, so the user still places the
                            // call and no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "0123-4567890");
                            intent.setData(data);
                            startActivity(intent);
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create().show();
            default:
                break;
        }
    }
}
