/*
 * Shows the operation guide screen; start opens it from a given activity, onCreate sets its title
 * once super.onCreate has run, and setContent supplies the layout to BaseActivity.
 */
package com.jallerio.yongcheuser.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class OperationInstructionActivity extends BaseActivity {

    public static void start(Activity from) {
        from.startActivity(new Intent(from, OperationInstructionActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("操作指南");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_operation_instruction);
    }
}
