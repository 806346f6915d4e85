/*
 * Shows the current user's evaluation list with a keyword search. initData posts the user id and
 * keyword under a progress dialog, and onMsgResponse unwraps the returned page, fills the adapter
 * and toggles the no-data view. Every edit of the search box empties the shown rows and restarts a
 * 500 ms timer, so only the keyword present when typing pauses is searched. Tapping a row opens
 * the evaluation detail by item id, and a result of 99 or RESULT_OK for request code 1002 reloads
 * the list.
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
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.MyApplyListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.EvaluateListAdapter;

import app.http.callback.HttpClient;

import java.util.List;

/**
 * 用车评价
 */

public class MyEvaluateListActivity extends BaseActivity implements EvaluateListAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    EvaluateListAdapter adapter;
    /**
     * Holds the rows last loaded; the adapter shares this reference, and the watcher and
     * SearchTask clear it in place.
     */
    public List<MyApplyListBean> evaluateList;

    EditText searchEdit;
    /**
     * Stays null until the first edit of the search box; initData sends whatever it holds.
     */
    String searchKeyword;
    SearchTask searchTask;
    private View emptyView;

    @Override
    protected void initAdapter() {
        adapter = new EvaluateListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        commonParams.input = searchKeyword;
        // The request carries the user id and the search keyword. A progress dialog is shown
        // during the load.
        // Results arrive in onMsgResponse.
        HttpClient.getInstance().postFieldsWithBaseUrl(this,
                ApiConstants.MY_EVALUATE_LIST,
                new MyApplyListResult(), commonParams, mUserCallBack, myProgressDialog);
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
                // The rows are emptied right away so stale results do not show during the 500 ms
                // wait.
                if (evaluateList != null) {
                    evaluateList.clear();
                }
                adapter.setData(evaluateList);
                searchKeyword = s.toString();
                startSearch(searchKeyword);

            }
        });


    }

    @Override
    protected void initView() {

        initTitle("我的评价");
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_approve_list);
        emptyView = findViewById(R.id.lin_no_data);
        // initAdapter attaches the adapter to this recyclerView, so it relies on this lookup
        // having run.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return for request code 1002 with 99 or RESULT_OK refreshes the list.
        if (requestCode == 1002) {
            if (resultCode == 99 || resultCode == RESULT_OK)
                initData();
        }
    }

    @Override
    public void onMsgResponse(Object cachedata) {
        super.onMsgResponse(cachedata);
        if (cachedata instanceof MyApplyListResult) {
            MyApplyListResult result = (MyApplyListResult) cachedata;
            // On "200" the rows come from the page object's getList; the empty view is hidden,
            // then shown if that list is null or empty.
            if (result.result.equals("200")) {
                evaluateList = result.data.getList();
                adapter.setData(evaluateList);
                emptyView.setVisibility(View.GONE);
                if (evaluateList == null || evaluateList.size() <= 0) {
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
        activity.startActivity(new Intent(activity, MyEvaluateListActivity.class));
    }

    @Override
    public void onItemClick(int position) {
        // Only the item's id is passed to the detail screen, with no request code.
        EvaluateDetailActivity.startDetail(this, evaluateList.get(position).id);
    }

    // Debounced reload; a newer keyword cancels the pending one
    private class SearchTask implements Runnable {
        /**
         * Set by cancel; a cancelled task that still runs exits without reloading.
         */
        private boolean cancelled = false;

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
            if (evaluateList != null) {
                evaluateList.clear();
            }
            initData();
        }
    }

    /**
     * Each call cancels and unposts the previous task and posts a new one 500 ms out, so typing
     * "ab" quickly gives one reload, 500 ms after "b". Clearing the handler with null removes all
     * its pending callbacks and messages.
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
