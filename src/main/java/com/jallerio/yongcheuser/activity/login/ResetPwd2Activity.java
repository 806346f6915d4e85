/*
 * Second step of a password reset: sets a new password for a phone number passed in under
 * "phone_num". initView closes the screen when that extra is missing or empty. Otherwise
 * submitResetPwd checks the two entries and posts the phone number and the new password to
 * RESET_PASSWORD. A "200" reply opens LoginActivity and closes this screen, and any other reply
 * shows the server's message.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.params.ResetPwdParams;
import com.jallerio.yongcheuser.bean.result.ResetPwdResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

public class ResetPwd2Activity extends BaseActivity {
    private EditText edt_new_pwd, edt_newPwd2;
    private Button btn_next_step;
    public static void startResetPwd2Activity(Activity activity, String phone_num) {
        Intent intent = new Intent(activity, ResetPwd2Activity.class);
        intent.putExtra("phone_num", phone_num);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_next_step.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // A missing bundle or an empty phone number ends the screen at once, because a reset needs
        // the number; the views are then not looked up.
        if (baseBundle == null) {
            finish();
            return;
        } else if (TextUtils.isEmpty(baseBundle.getString("phone_num"))) {
            finish();
            return;
        }
        super.initView();
        edt_new_pwd = findViewById(R.id.edt_new_pwd);
        edt_newPwd2 = findViewById(R.id.edt_newPwd2);
        btn_next_step = findViewById(R.id.btn_next_step);
    }

    private void submitResetPwd() {
        // The phone number is read again from baseBundle, which initView has already checked.
        String mobile = baseBundle.getString("phone_num");
        String newPwd = edt_new_pwd.getText().toString();
        String newPwdAgain = edt_newPwd2.getText().toString();
        // Both entries must be non-empty and equal; they are sent untrimmed, so a trailing space
        // counts.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }
        if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.showShort(this, "密码不一致");
            return;
        }

        ResetPwdParams params = new ResetPwdParams();
        params.mobile = mobile;
        params.newPassword = newPwd;

        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.RESET_PASSWORD, new ResetPwdResult(), params, mUserCallBack, myProgressDialog);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_reset_pwd2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next_step: {
                submitResetPwd();
            }
            break;
        }


    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof ResetPwdResult) {
            ServerResponse result = (ResetPwdResult) object;
            // The constant comes first, so a null result code counts as a failure instead of
            // throwing.
            if ("200".equals(result.result)) {
                // A new LoginActivity is started instead of going back, so the user signs in with
                // the new password.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showShort(this, result.message);
            }
        }
    }
}
