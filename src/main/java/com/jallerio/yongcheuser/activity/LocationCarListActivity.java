/*
 * Lists cars fetched from the server, in two modes chosen by the integer "type" read from the
 * bundle. Mode 0 uses LOCATION_CAR_LIST, and tapping a row returns that car to the caller with
 * result code 99. Any other mode uses LOCATION_CAR_LIST_ALT, and taps do nothing. The response
 * groups cars under LocationOrgBean entries, which onMsgResponse flattens into carList for the
 * adapter.
 */
package com.jallerio.yongcheuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.LocationCarBean;
import com.jallerio.yongcheuser.bean.LocationOrgBean;
import com.jallerio.yongcheuser.bean.params.LocationCarListParams;
import com.jallerio.yongcheuser.bean.result.LocationCarListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.LocationCarAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class LocationCarListActivity extends BaseActivity implements LocationCarAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    ImageView closeButton;
    LocationCarAdapter adapter;
    List<LocationCarBean> carList;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on type being set already, because loadCars picks the endpoint from it.
        loadCars();
    }

    private void loadCars() {
        // Both branches send an empty LocationCarListParams and differ only in endpoint.
        if (type == 0) {
            LocationCarListParams params = new LocationCarListParams();
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.LOCATION_CAR_LIST, new LocationCarListResult(), params, mUserCallBack, null);
        } else {
            LocationCarListParams params = new LocationCarListParams();
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.LOCATION_CAR_LIST_ALT, new LocationCarListResult(), params, mUserCallBack, null);

        }

    }
    @Override
    protected void setContent() {
        setContentView(R.layout.activity_location_car_list);
    }

    @Override
    protected void initData() {
        carList = new ArrayList<>();
        // Bundle.getInt yields 0 when the key is absent, so a caller that passes no "type" gets
        // the selectable mode.
        type = getBundle().getInt("type");
    }

    @Override
    protected void initAdapter() {
        adapter = new LocationCarAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.rec_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_close) {
            // Finishing here without setResult gives the caller RESULT_CANCELED.
            this.finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        // carList holds the same rows, in the same order, that were handed to the adapter, so
        // position indexes it directly. The car goes out as the "bean" extra with result code 99.
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("bean", carList.get(position));
            this.setResult(99, intent);
            this.finish();
        }
    }


    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof LocationCarListResult) {
            LocationCarListResult result = (LocationCarListResult) response;
            if (result.result.equals("0")) {
                // Flattens the grouped data: null groups and groups with no children are skipped.
                // For example, groups with 2, 0 and 3 cars give 5 rows. addAll appends, so carList
                // grows with each successful response rather than being replaced.
                if (result.data != null && result.data.size() > 0) {
                    for (LocationOrgBean bean : result.data) {
                        if (bean != null && bean.children != null && bean.children.size() > 0) {
                            carList.addAll(bean.children);
                        }
                    }
                }
                adapter.setData(carList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

}
