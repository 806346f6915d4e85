/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code
 * from SEND_MSG, then submits the phone and code to VERIFY_CODE. Both replies come back through
 * onMsgResponse, which tells them apart by result type and treats only the string "200" as
 * success. After a successful code request, a 60-second timer disables the code button. After a
 * successful verification, the screen opens ResetPwd2Activity with the phone number and closes
 * itself.
 */
package com.jallerio.yongcheuser.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.params.GetVerCodeParams;
import com.jallerio.yongcheuser.bean.params.VerifyCodeParams;
import com.jallerio.yongcheuser.bean.result.GetCodeResult;
import com.jallerio.yongcheuser.bean.result.VerifyCodeResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

import java.util.Locale;

/**
 * 忘记密码
 */
public class ResetPwdActivity extends BaseActivity {

    private EditText etUsername;
    private EditText etVerifyCode;
    private Button btnGetCode;
    private Button btnNextStep;

    /**
     * Counts down 60 seconds in one-second ticks and is started only by startCountDown. Each tick
     * shows the whole seconds left, truncated by integer division, so 42,500 ms shows 42.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update if the button field is not bound.
            if (btnGetCode != null){
                long miao = millisUntilFinished / 1000;
                btnGetCode.setText(String.format(Locale.CHINA, "已发送(%d秒)", miao));

            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the time runs out, so a new code can be requested.
            if (btnGetCode != null){
                btnGetCode.setText("重新获取验证码");
                btnGetCode.setEnabled(true);
            }
        }
    };

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_resetpwd);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both buttons send clicks to this activity's onClick, which switches on the view id; the
        // buttons must already be bound by initView or these calls throw NullPointerException.
        btnNextStep.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        etUsername = findViewById(R.id.edt_username);
        etVerifyCode = findViewById(R.id.edt_verifycode);
        btnGetCode = findViewById(R.id.btn_getcode);
        btnNextStep = findViewById(R.id.btn_next_step);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.btn_next_step://下一步
                submitVerifyCode();
                break;
            case R.id.btn_getcode://获取验证码
                requestVerifyCode();
                break;

                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);

        // Replies to both requests arrive here; any result other than "200" shows the server's
        // message and leaves the screen as it is.
        if (response instanceof GetCodeResult) {
            GetCodeResult result = (GetCodeResult) response;
            if (result.result.equals("200")) {
                startCountDown();
            } else {
                ToastUtil.showLong(this,result.message);
            }
        } else if(response instanceof VerifyCodeResult){
            VerifyCodeResult result = (VerifyCodeResult) response;
            if (result.result.equals("200")) {
                //跳转页面
                goToResetPwd2();
            } else {
                ToastUtil.showLong(this,result.message);
            }
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Trimming makes input that is only whitespace count as empty.
        String phoneNum = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        GetVerCodeParams params = new GetVerCodeParams();
        params.mobile = etUsername.getText().toString().trim();
        // The empty GetCodeResult passed here is the type that onMsgResponse later matches to
        // start the countdown.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SEND_MSG, new GetCodeResult(), params, mUserCallBack, myProgressDialog);
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode() {
        String phoneNum = etUsername.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();

        // Both fields are only checked for being non-empty; whether the code is correct is left to
        // the server.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort(this, "请输入手机号和验证码");
            return;
        }
        VerifyCodeParams params = new VerifyCodeParams();
        params.phone = etUsername.getText().toString().trim();
        params.passCode = etVerifyCode.getText().toString().trim();
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VERIFY_CODE, new VerifyCodeResult(), params, mUserCallBack, myProgressDialog);
    }

    /**
     * 跳转到设置新密码界面
     */
    private void goToResetPwd2() {
        // The trimmed phone number is handed to the next screen, and finish() removes this screen
        // so Back does not return to code entry.
        ResetPwd2Activity.startResetPwd2Activity(this, etUsername.getText().toString().trim());
        finish();
    }

    /**
     * 开始倒计时（验证码由用户按短信填写）
     */
    private void startCountDown() {
        // Disabling the button before the timer starts blocks a second request until onFinish
        // re-enables it.
        btnGetCode.setEnabled(false);
        btnGetCode.setText(String.format(Locale.CHINA, "已发送%d秒", 60));
        countDownTimer.start();
    }
}
