/*
 * Shows a static violation report screen: start opens it with no extras, and onCreate sets the
 * title after super.onCreate while setContent supplies the layout.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class ViolationStatementActivity extends BaseActivity {
    public static void start(Activity activity){
        Intent intent=new Intent(activity,ViolationStatementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("违章报表");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_violation_statement);
    }
}
