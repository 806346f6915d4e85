/*
 * Shows the vehicle annual-inspection list, split into two tabs: inspected (mode 0) and awaiting
 * inspection (mode 1). A tab click sets mode, swaps the tab backgrounds and calls loadData, which
 * posts to one of two list endpoints depending on mode. The parsed VehicleCheckResult is handled
 * in onMsgResponse, which passes the list and the current mode to the adapter and writes the item
 * count onto the active tab's label.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;
import com.jallerio.yongcheuser.bean.params.VehicleCheckParams;
import com.jallerio.yongcheuser.bean.result.VehicleCheckResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.common.core.adapter.VehicleCheckAdapter;
import app.http.callback.HttpClient;

import java.util.List;

/**
 * 车辆年检列表
 */

public class VehicleCheckActivity extends BaseActivity implements VehicleCheckAdapter.CheckAdapterListener {


    TextView tabOn;
    TextView tabOff;
    RecyclerView recyclerView;

    VehicleCheckAdapter adapter;
    List<VehicleInfoBean> vehicles;

    // 0：已年检，1：待年检
    int mode = 0;


    /**
     * Opens this screen from any Activity; no extras are passed, so each launch starts on the
     * inspected tab.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VehicleCheckActivity.class));
    }

    @Override
    protected void initAdapter() {
        // Uses recyclerView, so initView must already have looked up the views.
        adapter = new VehicleCheckAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected void initListener() {
        // Both tabs send their clicks to this activity's onClick, which tells them apart by view
        // id.
        tabOn.setOnClickListener(this);
        tabOff.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        tabOn = findViewById(R.id.tv_vehicle_on);
        tabOff = findViewById(R.id.tv_vehicle_off);
        recyclerView = findViewById(R.id.rec_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * on / off 切换
     *
     * @param view
     */

    @Override
    public void onClick(View view) {
        // The base class gets the click first; the tab switch below only acts on the two tab ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_vehicle_on:
                // Tapping the tab that is already active does nothing, so the same list is not
                // fetched again.
                if (mode == 0) {
                    return;
                }
                mode = 0;
                tabOn.setBackgroundResource(R.drawable.bg_green_btn_radius);
                tabOff.setBackgroundResource(R.drawable.bg_vehicle_no_radius);
                loadData();
                break;
            case R.id.tv_vehicle_off:
                if (mode == 1) {
                    return;
                }
                mode = 1;
                tabOn.setBackgroundResource(R.drawable.bg_vehicle_no_radius);
                tabOff.setBackgroundResource(R.drawable.bg_green_btn_radius);
                loadData();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("车辆年检");
        loadData();
    }

    /**
     * 处理接口数据
     *
     * @param msg
     */
    @Override
    public void onMsgResponse(Object msg) {
        super.onMsgResponse(msg);
        if (msg instanceof VehicleCheckResult) {
            VehicleCheckResult resultModel = (VehicleCheckResult) msg;
            // A result of "0" counts as success; any other value shows the server's message, and
            // the list and labels are left as they were.
            if (resultModel.result.equals("0")) {
                vehicles = resultModel.data;
                // The adapter also receives mode, since the same adapter draws both lists.
                adapter.setData(vehicles, mode);
                // Only the active tab's label gets a count, e.g. "已年检  3"; the other tab keeps its
                // old text until it is opened.
                if (mode == 0) {
                    tabOn.setText("已年检  " + vehicles.size());
                } else {
                    tabOff.setText("待年检  " + vehicles.size());
                }
            } else {
                ToastUtil.showLong(VehicleCheckActivity.this, resultModel.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_vehicle_check);
    }

    private void loadData() {
        VehicleCheckParams params = new VehicleCheckParams();
        // The request params are the same for both tabs; only the endpoint depends on mode.
        if (mode == 0) {
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VEHICLE_CHECKED_LIST, new VehicleCheckResult(), params, mUserCallBack, null);
        } else {
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VEHICLE_UNCHECKED_LIST, new VehicleCheckResult(), params, mUserCallBack, null);

        }
    }

}
