/*
 * Builds a tab screen with two four-column grids of function tiles, a utilities grid and a
 * hardware grid, filled from fixed lists in loadFunctionData. The expanded field is the state
 * shared between the "more" row's click handler and the utilities adapter. Each tap on that row
 * flips the field between 0 and 1, passes the new value to that adapter and swaps the arrow icon.
 * A tap on any tile in either grid shows the same long toast.
 */
package com.jallerio.yongcheuser.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.MainFunctionBean;
import com.jallerio.yongcheuser.utils.ToastUtil;

import com.jallerio.yongcheuser.adapter.FunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTabYongCheActivity extends BaseActivity implements FunctionAdapter.OnItemClickListener {

    LinearLayout layoutMore;
    ImageView moreIcon;
    RecyclerView utilsRecycler;
    RecyclerView hardwareRecycler;

    FunctionAdapter utilsAdapter;
    FunctionAdapter hardwareAdapter;

    List<MainFunctionBean> utilsList;
    List<MainFunctionBean> hardwareList;

    /**
     * Starts at 0 as an int field default, so initAdapter creates the utilities adapter in the
     * closed state; onClick only ever writes 0 or 1.
     */
    int expanded; //0:闭合状态 1：打开状态

    /**
     * Writes into utilsAdapter and hardwareAdapter, so it needs initAdapter to have run first;
     * onCreate calls it only after super.onCreate returns. Each bean takes a key, an icon and a
     * label, in the order the tiles appear.
     */
    private void loadFunctionData() {
        utilsList = new ArrayList<>();
        utilsList.add(new MainFunctionBean("vehicle_tracking",R.mipmap.icon_vehicle_tracking, "车辆追踪"));
        utilsList.add(new MainFunctionBean("vehicle_examined",R.mipmap.icon_vehicle_examined, "车辆检查"));
        utilsList.add(new MainFunctionBean("vehicle_burglarproof",R.mipmap.icon_vehicle_burglarproof, "车辆防盗"));
        utilsList.add(new MainFunctionBean("battery_monitoring",R.mipmap.icon_battery_monitoring, "电瓶监控"));
        utilsList.add(new MainFunctionBean("wheel_path",R.mipmap.icon_wheel_path, "行车轨迹"));
        utilsList.add(new MainFunctionBean("driving_assessment",R.mipmap.icon_driving_assessment, "驾驶测评"));
        utilsList.add(new MainFunctionBean("civilized_driving",R.mipmap.icon_civilized_driving, "文明驾驶"));
        utilsList.add(new MainFunctionBean("navigation",R.mipmap.icon_navigation, "导航"));
        utilsAdapter.setData(utilsList);

        hardwareList = new ArrayList<>();
        hardwareList.add(new MainFunctionBean("u_vision",R.mipmap.icon_u_vision, "U视"));
        hardwareList.add(new MainFunctionBean("zmx",R.mipmap.icon_zmx, "智梦行"));
        hardwareList.add(new MainFunctionBean("helper",R.mipmap.icon_helper, "小汇助手"));
        hardwareList.add(new MainFunctionBean("wal_lok",R.mipmap.icon_wal_lok, "沃乐动"));
        hardwareList.add(new MainFunctionBean("u_purge",R.mipmap.icon_u_purge, "U净"));
        hardwareAdapter.setData(hardwareList);

    }

    @Override
    protected void initAdapter() {
        utilsAdapter = new FunctionAdapter(this,expanded, 0);
        utilsRecycler.setAdapter(utilsAdapter);

        // The hardware adapter gets a fixed 0 for its state, and nothing later changes it; only
        // utilsAdapter receives setExpandState.
        hardwareAdapter = new FunctionAdapter(this, 0, 1);
        hardwareRecycler.setAdapter(hardwareAdapter);
    }

    @Override
    protected void initListener() {
        layoutMore.setOnClickListener(this);
        utilsAdapter.setOnItemClickListener(this);
        hardwareAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        layoutMore = findViewById(R.id.lin_utils_more);
        moreIcon = findViewById(R.id.iv_utils_more);
        utilsRecycler = findViewById(R.id.rec_utils);
        // With four columns, the eight utility tiles fill two rows, and the five hardware tiles
        // fill one row plus one tile of a second.
        utilsRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        hardwareRecycler = findViewById(R.id.rec_hardware);
        hardwareRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every view; only the "more" row is handled here.
        super.onClick(v);
        if (v.getId() == R.id.lin_utils_more) {
            // Closed goes to open with the up arrow, and open goes back to closed with the down
            // arrow, so two taps return to the starting state.
            if (expanded == 0) {
                expanded = 1;
                utilsAdapter.setExpandState(expanded);
                moreIcon.setImageDrawable(getResources().getDrawable(R.mipmap.img_default_to_up));
            } else {
                expanded = 0;
                utilsAdapter.setExpandState(expanded);
                moreIcon.setImageDrawable(getResources().getDrawable(R.mipmap.img_default_to_down));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFunctionData();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_tab_yongche);
    }

    @Override
    public void onItemClick(int position, int type) {
        // position and type are not read, so every tile gives the same message.
        ToastUtil.showLong(this, "该功能正在开发中");
    }

}
