/*
 * Lets the user pick one vehicle model from groups of companies and returns it to the caller.
 * onCreate posts a request with the user's company id and the vehicle type from the intent.
 * onMsgResponse, on code "0", loads the groups into the adapter and expands every group. Child
 * taps move a single selection flag stored on the beans. The confirm text scans those flags and
 * returns brand, company id and company name with result code 99, or shows a toast if nothing is
 * picked.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.bean.SelectCarChilderBean;
import com.jallerio.yongcheuser.bean.SelectCarGroupBean;
import com.jallerio.yongcheuser.bean.params.SelectCarListParams;
import com.jallerio.yongcheuser.bean.result.SelectCarListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.CarGroupAdapter;

import app.http.callback.HttpClient;

import java.util.List;

/**
 * 选择车型列表
 */

public class SelectCarListActivity extends BaseActivity {

    ExpandableListView carListView;
    CarGroupAdapter adapter;
    TextView confirmText;

    List<SelectCarGroupBean> carGroups;
    /**
     * Read from the "vehicleType" extra in initData and sent in the list request.
     */
    String vehicleType;//车辆类型

    /**
     * These three are filled from the selected child and its group on confirm, and they become the
     * result extras.
     */
    String selectedBrand;
    String selectedCompanyId;
    String selectedCompanyName;

    /**
     * Stores the company id under "id" and the vehicle type under "vehicleType"; the result comes
     * back with code 99.
     */
    public static void start(Activity activity, String companyId, String vehicleType, int requestCode) {
        Intent starter = new Intent(activity, SelectCarListActivity.class);
        starter.putExtra("id", companyId);
        starter.putExtra("vehicleType", vehicleType);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void initAdapter() {
        adapter = new CarGroupAdapter(this);
        carListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        vehicleType = getBundle().getString("vehicleType");
    }

    @Override
    protected void initListener() {
        confirmText.setOnClickListener(this);
        // Returning true consumes group clicks, so tapping a header never collapses the expanded
        // groups.
        carListView.setOnGroupClickListener((expandableListView, view, i, l) -> true);
        carListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
            // Every group and child flag is cleared before one pair is set, so at most one child
            // is selected. For example, tapping group 1 child 2 after group 0 child 0 leaves only
            // group 1 and its child 2 flagged.
            for (SelectCarGroupBean carGroupBean : carGroups) {
                carGroupBean.isSelect = false;
                for (SelectCarChilderBean childBean :
                        carGroupBean.veh) {
                    childBean.isSelect = false;
                }
            }
            carGroups.get(groupPosition).isSelect = true;
            carGroups.get(groupPosition).veh.get(childPosition).isSelect = true;
            // Redraw so the row views reflect the moved selection flags.
            adapter.notifyDataSetChanged();
            return true;
        });
    }

    @Override
    protected void initView() {
        carListView = findViewById(R.id.elv_car);
        // A null divider removes the separators between rows.
        carListView.setDivider(null);
        confirmText = findViewById(R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sure:
                boolean select = false;
                // There is no break; if several children were selected, the last one found would
                // win.
                // Before the list has arrived nothing is selected.
                if (carGroups != null) {
                    for (SelectCarGroupBean carGroupBean : carGroups) {
                        for (SelectCarChilderBean childBean : carGroupBean.veh) {
                            if (childBean.isSelect) {
                                select = true;
                                selectedBrand = childBean.brand;
                                selectedCompanyId = carGroupBean.companyId;
                                selectedCompanyName = carGroupBean.companyName;
                            }
                        }
                    }
                }
                if (!select) {
                    ToastUtil.showLong(this, "请先选择派车类型");
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("brand",selectedBrand);
                    intent.putExtra("companyId",selectedCompanyId);
                    intent.putExtra("companyName",selectedCompanyName);
                    // 99 is this screen's success code; the caller reads brand, companyId and
                    // companyName from the intent.
                    setResult(99,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("派车信息");
        // The request sends whatever vehicleType holds at this point, and initData sets that field
        // from the intent.
        requestCarList();
    }


    @Override
    public void onMsgResponse(Object cachedata) {
        super.onMsgResponse(cachedata);
        if (cachedata instanceof SelectCarListResult) {
            SelectCarListResult result = (SelectCarListResult) cachedata;
            // This endpoint reports success as "0", unlike the "200" that the other screens in
            // this package check.
            if (result.result.equals("0")) {
                carGroups = result.data;
                adapter.setData(carGroups);
                // Every group is expanded so all models are visible, and the group click listener
                // keeps them open.
                for (int i = 0; i < carGroups.size(); i++) {
                    carListView.expandGroup(i);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_select_car_list);
    }

    private void requestCarList() {
        SelectCarListParams carListParams = new SelectCarListParams();
        // The org id comes from the logged-in user's company, not from the start extras.
        carListParams.orgId = BaseApplication.userInfo.uCompanyId;
        carListParams.vehicleType = vehicleType;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SELECT_CAR_LIST, new SelectCarListResult(),
                carListParams, mUserCallBack, null);
    }
}
