/*
 * Changes the signed-in user's password. The user enters the old password and the new one twice;
 * submitNewPassword checks them and posts the user id, old password and new password to
 * MODIFY_PWD. onMsgResponse closes the screen on code "200" and shows the server message
 * otherwise.
 */
package com.jallerio.yongcheuser.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.VerifyCodeResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

public class ModifyPwdActivity extends BaseActivity {
    private EditText edt_old_pwd, edt_new_pwd, edt_old_pwd2;
    private Button btn_next_step;

    @Override
    protected void initListener() {
        super.initListener();
        btn_next_step.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        initTitle("修改密码");
        edt_old_pwd = findViewById(R.id.edt_old_pwd);
        edt_new_pwd = findViewById(R.id.edt_new_pwd);
        edt_old_pwd2 = findViewById(R.id.edt_old_pwd2);
        btn_next_step = findViewById(R.id.btn_next_step);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_modify_pwd_layout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next_step: {

                submitNewPassword();
            }
            break;
            default: {

            }
            break;
        }

    }

    private void submitNewPassword() {
        String oldPwd = edt_old_pwd.getText().toString();
        String newPwd = edt_new_pwd.getText().toString();
        String newPwdAgain = edt_old_pwd2.getText().toString();
        // All three fields must be non-empty, and the text is sent as typed, without trimming.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)) {
            ToastUtil.showShort(this, "请补全信息");
            return;
        }
        // edt_old_pwd2 supplies the repeated new password; a mismatch stops here before any
        // request is made.
        if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.showShort(this, "两次新密码不一致");
            return;
        }
        CommonParams params = new CommonParams();
        // Takes the id from BaseApplication.userInfo, so user data must already be loaded when
        // this screen is used.
        params.userId = BaseApplication.userInfo.id;
        params.oldPassword = oldPwd;
        params.newPassword = newPwd;

        // The reply is parsed as a VerifyCodeResult, which is the type onMsgResponse tests for.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MODIFY_PWD, new VerifyCodeResult(), params, mUserCallBack, myProgressDialog);
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof VerifyCodeResult) {
            ServerResponse serverResponse = (VerifyCodeResult) object;
            // On success the server's message is shown briefly and the screen closes; a failure
            // keeps the screen open with a longer toast so the user can retry.
            if (serverResponse.result.equals("200")) {
                ToastUtil.showShort(this, serverResponse.message);
                finish();
            } else {
                ToastUtil.showLong(this, serverResponse.message);
            }
        }
    }
}
