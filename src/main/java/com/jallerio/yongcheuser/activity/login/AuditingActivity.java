/*
 * Displays a static screen that LoginActivity opens when the login result code is "1". The only
 * wired action is the return text, which closes this screen.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class AuditingActivity extends BaseActivity {
    TextView returnText;

    public static void startAuditingActivity(Activity activity) {
        Intent intent = new Intent(activity, AuditingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initListener() {
        returnText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        returnText = findViewById(R.id.tv_return);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_return) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets an empty title once the base class's onCreate has run.
        initTitle("");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_auditing);
    }
}
