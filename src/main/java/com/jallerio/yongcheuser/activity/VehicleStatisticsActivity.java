/*
 * Shows vehicle statistics for one source company at a time. onCreate posts the company request,
 * and its reply fills three summary counts, caches the companies and loads statistics for the
 * first one. Tapping the selector opens MySelectActitvity over the cached company names with
 * request code 2012. The returned index picks the company whose statistics are loaded next. Each
 * statistics reply updates the two vehicle totals and hands the vehicle list to the adapter.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.CarSourceComBean;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;
import com.jallerio.yongcheuser.bean.params.CarSourceComParams;
import com.jallerio.yongcheuser.bean.params.VehicleStatisticsParams;
import com.jallerio.yongcheuser.bean.result.CarSourceComResult;
import com.jallerio.yongcheuser.bean.result.VehicleStatisticsResult;
import com.jallerio.yongcheuser.bean.select.SelectBean;
import com.jallerio.yongcheuser.bean.select.SelectFirstBean;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.app.core.adapter.VehicleInfoAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class VehicleStatisticsActivity extends BaseActivity implements VehicleInfoAdapter.OnItemClickListener{
    LinearLayout selectLayout;
    TextView selectText;
    TextView num1Text;
    TextView num2Text;
    TextView num3Text;
    TextView veh1Text;
    TextView veh2Text;
    RecyclerView recyclerView;

    /**
     * Filled from children1 of the company reply; picker row indices map directly onto this list.
     */
    List<CarSourceComBean> companies;
    List<VehicleInfoBean> vehicleInfos;

    /**
     * Created in initAdapter; statistics replies pass it the vehicle list.
     */
    VehicleInfoAdapter adapter;

    public static void launch(Activity from){
        from.startActivity(new Intent(from,VehicleStatisticsActivity.class));
    }

    @Override
    protected void initAdapter() {
        // recyclerView must already have been found by initView when this runs.
        adapter = new VehicleInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        selectLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        selectLayout = findViewById(R.id.lin_select);
        selectText = findViewById(R.id.tv_select);
        num1Text = findViewById(R.id.tv_num1);
        num2Text = findViewById(R.id.tv_num2);
        num3Text = findViewById(R.id.tv_num3);
        veh1Text = findViewById(R.id.tv_veh1);
        veh2Text = findViewById(R.id.tv_veh2);

        recyclerView = findViewById(R.id.rec_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A default LinearLayoutManager lays the vehicle rows out as a vertical list.
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned index refers to companies as it was when the picker opened; a missing
        // intent or -1 keeps the current selection.
        if (requestCode == 2012 && data != null) {
            int check = data.getIntExtra("firstSelect", -1);// 选择的第一项
            if(check != -1){
                selectText.setText(companies.get(check).companyName);
                loadStatistics(companies.get(check).id);
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_select:// 选择
                // The picker can only be built after the company reply arrives with entries;
                // before that, or if the list is empty, a toast asks to reopen the screen.
                if(companies != null && companies.size() > 0){
                    SelectBean selectBean = new SelectBean();
                    List<SelectFirstBean> fistData = new ArrayList<>();
                    for(CarSourceComBean bean:companies){
                        SelectFirstBean itemBean = new SelectFirstBean();
                        itemBean.setName(bean.companyName);
                        fistData.add(itemBean);
                    }
                    selectBean.setFistData(fistData);
                    MySelectActitvity.start(this,selectBean,2012);
                }else{
                    ToastUtil.showLong(this,"获取公司列表失败，请退出页面重新进入");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("车辆统计");
        // Starts the chain of requests: the company reply in turn triggers the first statistics
        // request.
        loadCompanies();
    }

    @Override
    public void onMsgResponse(Object msg) {
        super.onMsgResponse(msg);
        if(msg instanceof CarSourceComResult){
            CarSourceComResult result = (CarSourceComResult) msg;
            if(result.result.equals("0")){
                num1Text.setText(result.data.num1);
                num2Text.setText(result.data.num2);
                num3Text.setText(result.data.num3);

                companies = result.data.children1;
                // With no companies, the selector text stays unchanged and no statistics request
                // is sent.
                if(companies != null && companies.size() > 0){
                    selectText.setText(companies.get(0).companyName);
                    loadStatistics(companies.get(0).id);
                }
            }else{
                ToastUtil.showLong(this,result.message);
            }
        }
        if(msg instanceof VehicleStatisticsResult){
            VehicleStatisticsResult result = (VehicleStatisticsResult) msg;
            if(result.result.equals("0")){
                // These labels get their captions prepended here, while the three summary counts
                // are set as received.
                veh1Text.setText("车辆总数：" + result.data.veh1);
                veh2Text.setText("出任务数：" + result.data.veh2);

                // vehicleInfos holds the list from the latest reply, which is what the adapter is
                // given.
                vehicleInfos = result.data.children;
                adapter.setData(vehicleInfos);
            }else{
                ToastUtil.showLong(this,result.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_vehicle_statistics);
    }

    private void loadCompanies(){
        CarSourceComParams params = new CarSourceComParams();
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.CAR_SOURCE_COM, new CarSourceComResult(), params, mUserCallBack, null);
    }

    /**
     * Each call posts a new request and replies are handled in onMsgResponse, so after a quick
     * change of company the list shows whichever reply arrives last.
     */
    private void loadStatistics(String id){
        VehicleStatisticsParams params = new VehicleStatisticsParams();
        params.companyId = id;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VEHICLE_STATISTICS, new VehicleStatisticsResult(), params, mUserCallBack, null);
    }
}
