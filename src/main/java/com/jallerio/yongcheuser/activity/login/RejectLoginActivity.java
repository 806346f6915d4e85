/*
 * Shows the server's remarks for a login that came back with code "2" and lets the user respond.
 * The login name and the message arrive as the extras "no" and "meesage", and the key spelling
 * must match on both sides. Confirming posts the name with status "已驳回" to DELETE_PER, passing
 * null where other screens pass myProgressDialog. Cancelling just closes the screen.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.params.RejectLoginParams;
import com.jallerio.yongcheuser.bean.result.RejectLoginResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.http.callback.HttpClient;

public class RejectLoginActivity extends BaseActivity {
    TextView sureText,cancelText,messageText;
    /**
     * Login name received from LoginActivity and sent back as params.no.
     */
    String loginNo;
    String message;


    public static void startRejectLoginActivity(Activity activity, String no, String message) {
        Intent intent = new Intent(activity, RejectLoginActivity.class);
        intent.putExtra("no", no);
        intent.putExtra("meesage", message);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // getBundle() is expected to hold both extras; a missing message gives null, which the
        // TextView shows as empty text.
        loginNo = getBundle().getString("no");
        message = getBundle().getString("meesage");
        messageText.setText(message);
    }

    @Override
    protected void initListener() {
        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        sureText = findViewById(R.id.tv_sure);
        cancelText = findViewById(R.id.tv_cancel);
        messageText = findViewById(R.id.tv_message);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_sure) {
            RejectLoginParams params = new RejectLoginParams();
            params.status = "已驳回";
            params.no = loginNo;
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DELETE_PER, new RejectLoginResult(), params, mUserCallBack, null);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_reject_login);
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof RejectLoginResult) {
            ServerResponse loginResult = (RejectLoginResult) object;
            // This endpoint reports success as "0", not "200" as the login and password screens
            // do; success closes the screen, and anything else leaves it open with the server
            // message.
            if (loginResult.result.equals("0")) {
                finish();
            } else {
                ToastUtil.showLong(this,loginResult.message);
            }
        }
    }
}
