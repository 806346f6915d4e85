/*
 * Shows a searchable list of car-use records whose source is chosen by the "type" extra given to
 * start. loadList builds a CarApprovalListParams from the user's mobile and the search text and
 * posts it to the endpoint for that type. onMsgResponse then takes the CarApprovalListResult,
 * replaces approvalList and refreshes the adapter and the empty view. Typing in the search box
 * clears the rows and schedules a search 500 ms later through SearchTask, dropping any search
 * still pending. Tapping a row opens a detail screen with request code 1002, and a matching result
 * reloads the list with the current query.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.CarApprovalListBean;
import com.jallerio.yongcheuser.bean.params.CarApprovalListParams;
import com.jallerio.yongcheuser.bean.result.CarApprovalListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.common.core.adapter.CarApprovalListAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class TravelApproveListActivity extends BaseActivity implements CarApprovalListAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    EditText searchEdit;
    CarApprovalListAdapter adapter;
    /**
     * Rows currently shown; onItemClick indexes it by adapter position, so it must be the list
     * last handed to adapter.setData.
     */
    public List<CarApprovalListBean> approvalList;
    /**
     * Copy of the "type" extra, set in initData; it picks the title, the endpoint and the detail
     * screen.
     */
    String approveType;
    private View noDataView;
    private LinearLayout searchContainer;
    CarApprovalListParams params;
    String searchText;
    /**
     * Most recently scheduled search; scheduleSearch cancels it before posting a new one.
     */
    SearchTask searchTask;



    @Override
    protected void initAdapter() {
        // The adapter gets the same type extra that initData stores in approveType.
        adapter = new CarApprovalListAdapter(this, getBundle().getString("type"));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        approvalList = new ArrayList<>();
        approveType = getBundle().getString("type");
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Empties the rows at once so stale results do not stay visible during the 500 ms
                // wait before the new search runs.
                if (approvalList != null) {
                    approvalList.clear();
                }
                adapter.setData(approvalList);
                searchText = s.toString();
                scheduleSearch(searchText);
            }



        @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    protected void initView() {
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_approve_list);
        noDataView = findViewById(R.id.lin_no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code onItemClick passes to both detail screens; result 99 or
        // RESULT_OK reloads using the text still in the search box.
        if (requestCode == 1002){
            if (resultCode == 99 ||resultCode == RESULT_OK){
                loadList(searchEdit.getText().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadList switches on approveType, so initData must have set it before this call; a null
        // type would throw NullPointerException in the switch.
        loadList("");

    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof CarApprovalListResult) {
            CarApprovalListResult result = (CarApprovalListResult) object;
            // A result of "0" counts as success; any other value shows the server message and
            // leaves the current rows in place.
            if (result.result.equals("0")) {


                approvalList = result.data;
                adapter.setData(approvalList);
                // The empty view is hidden first and shown again only when the server sent no list
                // or an empty one.
                noDataView.setVisibility(View.GONE);
                if (approvalList == null || approvalList.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }

        }

    }


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_approve_list);

    }

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, TravelApproveListActivity.class);
        // The type string must match one of loadList's case labels, or the list screen loads
        // nothing.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Debounces typing: if "a" and then "ab" are typed within 500 ms, the "a" task is cancelled
     * and removed, so only the "ab" search runs, 500 ms after the last keystroke.
     * removeCallbacksAndMessages(null) clears every pending callback and message on the base
     * handler, not only this task.
     */
    private void scheduleSearch(String query) {
        if (searchTask != null) {
            searchTask.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }
        searchTask = new SearchTask(query);
        getHandler().postDelayed(searchTask, 500);
    }

    /**
     * cancel sets a flag that makes run return before touching the list or loading.
     */
    private class SearchTask implements Runnable {
        private boolean cancelled = false;

        String query;

        public SearchTask(String query) {
            this.query = query;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (cancelled) return;
            // 搜索逻辑
            if (approvalList != null) {
                approvalList.clear();
            }
            loadList(query);

        }
    }

    /**
     * Rebuilds params on every call and sets the title for the type. The my_apply and my_approval
     * types send the user's mobile as perNo, the others send it as no. Each request goes to its
     * own endpoint through mUserCallBack, with a CarApprovalListResult, the type onMsgResponse
     * handles. A type matching no case does nothing.
     */
    private void loadList(String input) {
        params = new CarApprovalListParams();
        params.input = input;
        switch (approveType) {
            case "my_apply":
                initTitle("我的申请");
                params.perNo = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MY_APPLY, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            case "my_approval":
                initTitle("用车审批");
                params.perNo = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MY_APPROVAL, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            case "dispatching_information":
                initTitle("派车信息");
                params.no = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCHING_INFORMATION, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            case "settlement_vehicle":
                initTitle("结算还车");
                params.no = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SETTLEMENT_VEHICLE, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            case "my_dispatching":
                initTitle("我的派车");
                params.no = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MY_DISPATCHING, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            case "settlement_vehicle_dis":
                initTitle("派车信息");
                params.no = BaseApplication.userInfo.mobile;
                HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SETTLEMENT_VEHICLE_DIS, new CarApprovalListResult(), params, mUserCallBack, null);
                break;
            // This is the only branch that makes ll_search_container visible.
            case "travel_report_form":
                initTitle("出行报表");
                params.no = BaseApplication.userInfo.mobile;

                searchContainer = findViewById(R.id.ll_search_container);
                searchContainer.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // my_dispatching rows open the dispatch screen, and every other type opens the approval
        // detail with the type. Both pass 1002, so onActivityResult reloads the list on return.
        if (approveType.equals("my_dispatching")){
            DispatchCarActivity.startForResult(this,approvalList.get(position).id,1002);
        }else {
            ApprovalMessageActivity.start(this, approveType, approvalList.get(position).id,1002);
        }
    }
}
