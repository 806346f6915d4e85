/*
 * Lists the user's vehicles with a search box and a total count, and can open the add-vehicle
 * screen. On each text change the shown list is cleared and scheduleSearch queues a SearchTask on
 * the handler, so the query is sent 500 ms after the last keystroke. queryVehicles posts the
 * keyword, and onMsgResponse fills the count label and the adapter from the reply. The add-vehicle
 * screen is opened with request code 2011, and when it returns with RESULT_OK or 99 the list is
 * fetched again using the current search text.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;
import com.jallerio.yongcheuser.bean.params.VehicleManagementParams;
import com.jallerio.yongcheuser.bean.result.VehicleManagementResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.common.core.adapter.VehicleManagementAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理
 */

public class VehicleManagementActivity extends BaseActivity implements VehicleManagementAdapter.ManagementAdapterListener {


    EditText searchInput;
    TextView countText;
    RecyclerView recyclerView;
    VehicleManagementAdapter adapter;
    /**
     * Set to an empty list in initData, so the text watcher can clear it before any reply has
     * arrived.
     */
    List<VehicleInfoBean> vehicles;
    String keyword;
    /**
     * The most recently queued search. It is kept so the next keystroke can cancel it before it
     * runs.
     */
    SearchTask pendingSearch;

    @Override
    protected void initAdapter() {
        adapter = new VehicleManagementAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected void initData() {
        vehicles = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the list right away, so results for the old keyword are not shown while
                // the new search waits.
                vehicles.clear();
                adapter.setData(vehicles);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rec_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchInput = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_num);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2011 is the request code used to open the add-vehicle screen. RESULT_OK and 99 are both
        // accepted.
        if (requestCode == 2011) {
            if (resultCode == 99||resultCode == RESULT_OK) {
                // Reloads with whatever is in the search box, so the list still matches the shown
                // filter after a vehicle is added.
                String keyword = searchInput.getText().toString();
                queryVehicles(keyword);
            }
        }
    }

    // 新增车辆事件
    @Override
    public void onRightTopClick(int mode) {
        // Only mode 1 (the add button) is handled here. The request code 2011 must match the one
        // checked in onActivityResult.
        switch (mode) {
            case 1:
                VehicleMessageActivity.launch(this, 0, 2011);
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("车辆管理");
        showRightOneTitle(R.mipmap.icon_add);
        // The first load uses an empty keyword.
        queryVehicles("");
    }


    @Override
    public void onMsgResponse(Object msg) {
        super.onMsgResponse(msg);
        if (msg instanceof VehicleManagementResult) {
            VehicleManagementResult resultModel = (VehicleManagementResult) msg;
            if (resultModel.result.equals("0")) {
                countText.setText(resultModel.data.num);
                // Replaces the field with the list from the reply. Later calls to clear() act on
                // that list.
                vehicles = resultModel.data.children;
                adapter.setData(vehicles);
            } else {
                ToastUtil.showLong(VehicleManagementActivity.this, resultModel.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_vehicle_management);
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VehicleManagementActivity.class));
    }


    private void queryVehicles(String keyword) {
        VehicleManagementParams params = new VehicleManagementParams();
        // The keyword is sent in the input field; an empty string is sent as-is for the unfiltered
        // load.
        params.input = keyword;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.VEHICLE_MANAGEMENT_LIST, new VehicleManagementResult(), params, mUserCallBack, null);
    }


    private class SearchTask implements Runnable {
        private boolean cancelled = false;
        String keyword;

        public SearchTask(String keyword) {
            this.keyword = keyword;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // The flag stops a task that has been replaced, even if the handler still delivers it.
            if (cancelled) {
                return;
            }
            vehicles.clear();
            queryVehicles(keyword);
        }
    }

    /**
     * 防抖处理
     *
     * @param keyword
     */
    private void scheduleSearch(String keyword) {
        // Example: typing "a" and then "ab" within 500 ms cancels and removes the "a" task, so
        // only "ab" is queried, 500 ms after the second keystroke.
        if (pendingSearch != null) {
            pendingSearch.cancel();
            // A null token removes every pending callback and message on this handler, not only
            // the search task.
            getHandler().removeCallbacksAndMessages(null);
        }
        pendingSearch = new SearchTask(keyword);
        // The 500 ms delay is the debounce window; each new keystroke restarts it.
        getHandler().postDelayed(pendingSearch, 500);
    }
}
