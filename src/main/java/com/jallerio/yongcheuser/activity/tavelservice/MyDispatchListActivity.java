/*
 * Shows the current user's dispatch list with a keyword search. initData posts the user id and
 * keyword, and onMsgResponse puts the returned list into the adapter and toggles the no-data view.
 * Each edit of the search box clears the shown rows and restarts a 500 ms timer, so only the last
 * keyword typed within that window triggers a reload. Tapping a row opens the detail screen with
 * request code 1002, and a result of 99 or RESULT_OK for that code reloads the list.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.bean.MyDispatchListBean;
import com.jallerio.yongcheuser.bean.params.CarApprovalListParams;
import com.jallerio.yongcheuser.bean.result.MyDispatchListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.DispatchListAdapter;

import app.http.callback.HttpClient;

import java.util.List;

/**
 * 派车信息
 */

public class MyDispatchListActivity extends BaseActivity implements DispatchListAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    DispatchListAdapter adapter;
    /**
     * Holds the list the server last returned; the adapter gets the same reference, and the text
     * watcher and SearchTask clear it in place.
     */
    public List<MyDispatchListBean> dispatchList;

    EditText searchEdit;
    /**
     * Read by initData; it stays null until the user first edits the search box.
     */
    String searchKeyword;
    SearchTask searchTask;
    private View emptyView;

    @Override
    protected void initAdapter() {
        adapter = new DispatchListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        CarApprovalListParams carApprovalListParams = new CarApprovalListParams();
        carApprovalListParams.userId = BaseApplication.userInfo.id;
        carApprovalListParams.input = searchKeyword;
        // The request carries the user id and the search keyword. No progress dialog is passed, so
        // reloads after typing show none. Results arrive in onMsgResponse.
        HttpClient.getInstance().postFieldsWithBaseUrl(this,
                ApiConstants.MY_DISPATCH_LIST,
                new MyDispatchListResult(), carApprovalListParams, mUserCallBack, null);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the list and handing it to the adapter empties the rows at once, before
                // the delayed reload runs.
                if (dispatchList != null) {
                    dispatchList.clear();
                }
                adapter.setData(dispatchList);
                searchKeyword = s.toString();
                startSearch(searchKeyword);

            }
        });


    }

    @Override
    protected void initView() {

        initTitle("派车信息");
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_approve_list);
        emptyView = findViewById(R.id.lin_no_data);
        // The layout manager is set here, and initAdapter attaches the adapter to this
        // recyclerView, so it depends on this lookup.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code onItemClick uses, so a refresh happens only when the detail
        // screen returns 99 or RESULT_OK.
        if (requestCode == 1002) {
            if (resultCode == 99 || resultCode == RESULT_OK)
                initData();
        }
    }

    @Override
    public void onMsgResponse(Object cachedata) {
        super.onMsgResponse(cachedata);
        if (cachedata instanceof MyDispatchListResult) {
            MyDispatchListResult result = (MyDispatchListResult) cachedata;
            // On "200" the empty view is hidden and shown again only if the list is null or has no
            // items.
            if (result.result.equals("200")) {
                dispatchList = result.data;
                adapter.setData(dispatchList);
                emptyView.setVisibility(View.GONE);
                if (dispatchList == null || dispatchList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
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

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyDispatchListActivity.class));
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes dispatchList, which lines up with the rows because the adapter
        // holds the same list.
        DispatchDetailActivity.startDetail(this, dispatchList.get(position), 1002);
    }

    // Debounced reload; a newer keyword cancels the pending one
    private class SearchTask implements Runnable {
        /**
         * Set by cancel; a task that still runs after being cancelled returns without reloading.
         */
        private boolean cancelled = false;

        /**
         * The keyword is not kept; run reloads with searchKeyword.
         */
        public SearchTask(String keyword) {
        }

        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (dispatchList != null) {
                dispatchList.clear();
            }
            initData();
        }
    }

    /**
     * Example: typing "a" then "b" within 500 ms cancels the "a" task and removes it from the
     * handler, so only one reload runs, 500 ms after "b". removeCallbacksAndMessages(null) drops
     * every pending callback and message on that handler, not only the search task.
     */
    private void startSearch(String keyword) {
        if (searchTask != null) {
            searchTask.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }
        searchTask = new SearchTask(keyword);
        getHandler().postDelayed(searchTask, 500);
    }

}
