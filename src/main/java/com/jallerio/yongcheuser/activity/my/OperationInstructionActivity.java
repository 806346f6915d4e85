package com.jallerio.yongcheuser.activity.my;

import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

/**
 * Static screen: besides the layout, it sets only its title.
 */
public class OperationInstructionActivity extends BaseActivity {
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
