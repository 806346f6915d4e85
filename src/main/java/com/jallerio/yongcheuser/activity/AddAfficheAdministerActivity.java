/*
 * Shows the announcement-management screen from activity_add_affiche_administer; its only wired
 * control is the cancel text, which closes the screen.
 */
package com.jallerio.yongcheuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

/**
 * 公告管理页
 */
public class AddAfficheAdministerActivity extends BaseActivity {

    TextView cancelView;

    @Override
    protected void initListener() {
        // Needs initView to have set cancelView first, or this call hits a null reference.
        cancelView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        cancelView = findViewById(R.id.tv_cancel);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click before the id switch runs; a tv_cancel tap then finishes
        // the activity.
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_add_affiche_administer);
    }
}
