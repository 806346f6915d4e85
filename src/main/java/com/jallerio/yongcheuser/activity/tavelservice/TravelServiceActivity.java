/*
 * Presents the travel-service menu: initView binds the rows, initListener makes this activity
 * their click handler, and onClick routes each tap. Starting an application opens
 * InitiatingRequestActivity, while the apply, approval, dispatching and settlement rows open
 * TravelApproveListActivity with a type string.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class TravelServiceActivity extends BaseActivity {
    /**
     * Assigned in initView; initListener calls methods on them, so initView must have run first.
     */
    LinearLayout initiatingLayout,myApplyLayout,myApprovalLayout,copyMeLayout,dispatchingLayout,settlementLayout;


    /**
     * Needs only an Activity to start from; no extras are passed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,TravelServiceActivity.class));
    }

    @Override
    protected void initListener() {
        initiatingLayout.setOnClickListener(this);
        myApplyLayout.setOnClickListener(this);
        myApprovalLayout.setOnClickListener(this);
        copyMeLayout.setOnClickListener(this);
        dispatchingLayout.setOnClickListener(this);
        settlementLayout.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        initiatingLayout = findViewById(R.id.lin_initiating_application);
        myApplyLayout = findViewById(R.id.lin_my_apply);
        myApprovalLayout = findViewById(R.id.lin_my_approval);
        copyMeLayout = findViewById(R.id.lin_copy_me);
        dispatchingLayout = findViewById(R.id.lin_dispatching_information);
        settlementLayout = findViewById(R.id.lin_settlement_vehicle);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The type strings passed here must match case labels in
        // TravelApproveListActivity.loadList, which picks the title and endpoint from them.
        switch (v.getId()) {
            case R.id.lin_initiating_application:
                InitiatingRequestActivity.start(this);
                break;
            case R.id.lin_my_apply:
                TravelApproveListActivity.start(this, "my_apply");
                break;
            case R.id.lin_my_approval:
                TravelApproveListActivity.start(this, "my_approval");
                break;

            case R.id.lin_dispatching_information:
                TravelApproveListActivity.start(this, "dispatching_information");
                break;
            case R.id.lin_settlement_vehicle:
                TravelApproveListActivity.start(this, "settlement_vehicle");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, the same order TravelApproveListActivity uses
        // before loadList.
        initTitle("出行服务");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_service);

    }
}
