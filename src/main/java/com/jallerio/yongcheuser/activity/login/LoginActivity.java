/*
 * Signs the user in with a name and password and routes on the server's answer. The green
 * container toggles a check icon whose visibility is the agreement state, saved under
 * "user_xieyi_ispass". tv_sure checks the name, the password and that state before submitLogin
 * posts the trimmed fields through HttpClient. onMsgResponse then branches on the result code:
 * "200" saves the user and opens the main screen, "1" and "2" open the audit and reject screens,
 * and anything else shows the server message. Each onStart shows a privacy dialog until it has
 * been accepted once.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.jpush.android.api.JPushInterface;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.CompanyYszcActivity;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.params.LoginParams;
import com.jallerio.yongcheuser.bean.result.LoginResult;
import com.jallerio.yongcheuser.jpush.JPushUtils;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

import java.util.Objects;

public class LoginActivity extends BaseActivity {
    RelativeLayout greenContainer;
    TextView sureButton, yszcText,fwtkText;
    ImageView checkIcon;
    EditText nameInput, pwdInput;
    TextView signText;
    ImageView resetPwdHelpIcon;
    TextView resetPwdText;
    /**
     * Created in initData; until then scheduleAlias drops every request.
     */
    private Handler aliasHandler;
    /**
     * Queues the push alias for this user id one second later, as message 1001 on aliasHandler;
     * ids that are empty or fail JPushUtils.isValidAlias are ignored and nothing is sent.
     */
    private void scheduleAlias(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!JPushUtils.isValidAlias(userId)) {
            return;
        }
        if (aliasHandler != null) {
            aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(1001, userId), 1000);
        }

    }
    /**
     * Static, so the handler holds no implicit reference to the activity; message 1001 carries the
     * alias string in obj, and any other what value is ignored.
     */
    static class AliasHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1001:
                    // Uses the application context rather than the activity, and passes 2021 as
                    // the JPush sequence argument that comes back in the alias result callback.
                    JPushInterface.setAlias(BaseApplication.appContext, 2021, (String) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }
    @Override
    protected void initData() {
        aliasHandler = new AliasHandler();
        // Prefills the name saved after the last successful login; it is an empty string on first
        // use.
        String loginName = SharePreferenceUtils.getString(this, "username", "");
        nameInput.setText(loginName);
        // The password is not kept on the device; one left by an earlier version is removed.
        SharePreferenceUtils.clearSharedInfo(this, "userpassword");
    }

    @Override
    protected void initListener() {
        greenContainer.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        signText.setOnClickListener(this);
        resetPwdHelpIcon.setOnClickListener(this);
        resetPwdText.setOnClickListener(this);
        yszcText.setOnClickListener(this);
        fwtkText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        greenContainer = findViewById(R.id.rl_green_container);
        sureButton = findViewById(R.id.tv_sure);
        yszcText = findViewById(R.id.tv_yszc);
        fwtkText = findViewById(R.id.tv_fwtk);
        checkIcon = findViewById(R.id.iv_green);
        nameInput = findViewById(R.id.edt_name);
        pwdInput = findViewById(R.id.edt_pwd);
        signText = findViewById(R.id.tv_sign);
        resetPwdHelpIcon = findViewById(R.id.iv_resetpwd_q);
        resetPwdText = findViewById(R.id.tv_resetpwd);
        // Defaults to true, so the agreement box starts checked until the user unchecks it.
        boolean ispass = SharePreferenceUtils.getBoolean(this, "user_xieyi_ispass", true);
        if (!ispass) {
            checkIcon.setVisibility(View.GONE);
        } else {
            checkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClick() {
        // Back from this screen closes every activity instead of returning to an earlier one.
        kApp.finishAllActivities();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The icon's visibility is the only record of agreement on this screen; each toggle
            // also writes it to preferences so initView restores it next time.
            case R.id.rl_green_container: {
                if (checkIcon != null) {
                    if (checkIcon.getVisibility() == View.GONE) {
                        checkIcon.setVisibility(View.VISIBLE);
                        SharePreferenceUtils.putBoolean(this, "user_xieyi_ispass", true);
                    } else {
                        checkIcon.setVisibility(View.GONE);
                        SharePreferenceUtils.putBoolean(this, "user_xieyi_ispass", false);
                    }
                }
            }
            break;
            case R.id.tv_yszc: {
                CompanyYszcActivity.start(this, 0,"隐私政策");
            }
            break;
            case R.id.tv_fwtk: {
                CompanyYszcActivity.start(this, 1,"服务协议");
            }
            break;
            case R.id.tv_resetpwd: {
                Intent intent = new Intent(this, ResetPwdActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_sure: {
                // Checks run in the order name, password, agreement; the first failure shows a
                // toast and returns without sending anything.
                String name = nameInput.getText().toString();
                if (StringUtils.isStrEmpty(name)) {
                    ToastUtil.showShort(this, "请先输入用户名");
                    return;
                }
                String pwd = pwdInput.getText().toString();
                if (StringUtils.isStrEmpty(pwd)) {
                    ToastUtil.showShort(this, "请先输入密码");
                    return;
                }
                if (checkIcon.getVisibility() == View.GONE) {
                    ToastUtil.showShort(this, "请勾选下方同意政策或条款");
                    return;
                }
                // submitLogin reads the fields again and trims them, so the values sent can differ
                // from the ones checked here.
                submitLogin();
            }
            break;
            case R.id.tv_sign: {
                SignActivity.start(this);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        setAndroidNativeLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHttpError(Exception e, Object response) {
        // Every HTTP failure gets the same toast, whatever the exception or response.
        ToastUtil.showShort(this, "网络连接失败");
    }

    @Override
    public void onMsgResponse(Object serverResponse) {
        super.onMsgResponse(serverResponse);
        // Only LoginResult replies are handled here; others get only the base class call above.
        if (serverResponse instanceof LoginResult) {
            LoginResult result = (LoginResult) serverResponse;
            if (result.result.equals("200")) {
                // The saved name feeds the prefill in initData, and the user data is stored as
                // JSON under "userinfo".
                SharePreferenceUtils.putString(this, "username", result.data.loginName);
                SharePreferenceUtils.putString(this, "userinfo", gson.toJson(result.data));

                // Push is resumed before the alias is queued; AliasHandler sets the alias a second
                // later, after this activity has been asked to finish.
                JPushInterface.resumePush(getApplicationContext());
                scheduleAlias(result.data.id);
                Intent intent = new Intent();
                intent.setClass(this, MainLocationActivity.class);
                startActivity(intent);
                finish();
            } else if (result.result.equals("1")) {
                AuditingActivity.startAuditingActivity(this);
            } else if (result.result.equals("2")) {
                // Passes the name as typed (untrimmed) and the server's remarks to the reject
                // screen, which shows the remarks and can send the name back.
                RejectLoginActivity.startRejectLoginActivity(this, nameInput.getText().toString(), result.data.remarks);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another screen shows the dialog again until it
        // has been accepted.
        showPrivacyDialog();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_login);

    }

    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    private void submitLogin() {
        LoginParams params = new LoginParams();
        params.loginName = nameInput.getText().toString().trim();
        params.passWord = pwdInput.getText().toString().trim();
        // A new LoginResult is passed as the reply type, which is the type onMsgResponse tests for
        // with instanceof.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.LOGIN, new LoginResult(), params, mUserCallBack, myProgressDialog);

    }

    private void showPrivacyDialog() {
        // The flag defaults to true and only the accept button sets it to false, so the dialog
        // keeps appearing until it is accepted.
        boolean isfirst = SharePreferenceUtils.getBoolean(this, "preferences_yszc_isfirst", true);
        if (!isfirst) return;
        // An earlier dialog is cancelled first, so repeated onStart calls do not stack two of
        // them.
        if (customDialog != null) {
            customDialog.cancel();
        }
        customDialog = new AppCompatDialog(this);
        customDialog.setContentView(R.layout.dialog_yszc_layout);
        TextView tv_content = customDialog.findViewById(R.id.tv_yszc_content);
        if (tv_content != null) {
            linkify(tv_content, getString(R.string.ysze_dialog_content));
        }
        Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_radius);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        // 自定义布局中控件处理
        customDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                    SharePreferenceUtils.putBoolean(getApplicationContext(), "preferences_yszc_isfirst", false);
                }
            }
        });

        // Declining closes every activity without saving the flag, so the dialog shows again on
        // the next launch.
        customDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
                BaseApplication.getInstance().finishAllActivities();
            }
        });


        customDialog.show();

    }

    /**
     * Turns the first and last "点击链接" in the text into links: the first opens the privacy policy
     * (type 0) and the last opens the service agreement (type 1). Each span is 4 characters long,
     * the phrase's length. With the phrase at 12 and 40, the spans cover 12 to 16 and 40 to 44. If
     * the phrase occurs once, both spans cover the same range. The text must contain the phrase,
     * because a missing one gives -1 and setSpan rejects that range.
     */
    private void linkify(final TextView view, String string) {
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(string);

        int index = string.indexOf("点击链接");
        int index2 = string.lastIndexOf("点击链接");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CompanyYszcActivity.start(LoginActivity.this, 0,"隐私政策");
            }
        };
        spannableString.setSpan(clickableSpan, index, index + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CompanyYszcActivity.start(LoginActivity.this, 1,"服务协议");
            }
        };
        spannableString.setSpan(clickableSpan2, index2, index2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        //设置超链接
        view.setMovementMethod(LinkMovementMethod.getInstance());

        view.setText(spannableString);

    }
}
