/*
 * Shows the current user's car-approval tasks in two tabs, pending and done, paged from the server
 * and filtered by a search box. Selecting a tab, a search firing after its delay, or returning
 * from a detail screen resets pageNo to 0 and calls requestList. requestList pre-increments pageNo
 * and posts the state, keyword and page. The reply arrives in onMsgResponse, which replaces or
 * extends auditList and sets hasMore, and the scroll listener asks for the next page while hasMore
 * holds. All these paths share pageNo, state, keyword and auditList, so each request reflects
 * whatever they hold when it is sent.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.MyAuditListBean;
import com.jallerio.yongcheuser.bean.MyAuditPageBean;
import com.jallerio.yongcheuser.bean.params.CarApprovalListParams;
import com.jallerio.yongcheuser.bean.result.MyAuditListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.AuditListAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批列表界面
 */
public class MyAuditListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, AuditListAdapter.OnItemClickListener {

    RecyclerView approveList;
    EditText searchInput;
    AuditListAdapter adapter;

    /**
     * Rows shown by the adapter; replaced by the server list on page 1, appended to on later
     * pages, and indexed by the positions given to onItemClick.
     */
    public List<MyAuditListBean> auditList;


    private LinearLayoutManager layoutManager;
    private TabLayout tabLayout;
    private String[] tabTitles;


    /**
     * Last page number the server returned; requestList pre-increments it, so 0 means the next
     * request asks for page 1.
     */
    private int pageNo;
    /**
     * True while fewer rows are loaded than the server's total count; it gates the
     * scroll-triggered load.
     */
    private boolean hasMore;
    /**
     * Tag of the selected tab, sent as the request state.
     */
    private String state;
    private View emptyView;

    private String[] tabStates;
    /**
     * Latest search text, sent as the input filter on every request, including tab changes and
     * paging.
     */
    String keyword;

    @Override
    protected void initAdapter() {
        adapter = new AuditListAdapter(this);
        approveList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        auditList = new ArrayList<>();
        // Titles and states pair up by index: the tab at i carries tabStates[i] as its tag, which
        // onTabSelected reads back as the request state.
        tabTitles = new String[]{"待审批", "已审批"};
        tabStates = new String[]{"1", "2"};
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            // Only the first tab is added selected, so the pending tab starts active.
            if (i == 0) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(tabStates[i]);
                tab.setText(tabTitles[i]);
                tabLayout.addTab(tab, i, true);
            } else {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(tabStates[i]);
                tab.setText(tabTitles[i]);
                tabLayout.addTab(tab, i, false);
            }
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is emptied at once on every edit, while the new query is only sent
                // after the delay in scheduleSearch.
                auditList.clear();
                adapter.setData(auditList);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });

        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initView() {
        initTitle("用车审批");
        searchInput = findViewById(R.id.edt_search);
        approveList = findViewById(R.id.rec_approve_list);
        emptyView = findViewById(R.id.lin_no_data);
        LinearLayout ll_search_container = findViewById(R.id.ll_search_container);
        tabLayout = findViewById(R.id.tbl_indicator);
        layoutManager = new LinearLayoutManager(this);
        approveList.setLayoutManager(layoutManager);
        approveList.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code passed to OrderDetailActivity in onItemClick; on result 99 or
        // OK the list reloads from page 1 with the current tab and keyword.
        if (requestCode == 1002
                && (resultCode == 99 || resultCode == Activity.RESULT_OK)) {
            pageNo = 0;
            requestList();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageNo = 0;
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof MyAuditListResult) {
            MyAuditListResult result = (MyAuditListResult) response;
            // Success is the string "200"; any other result shows the server message and keeps the
            // current rows.
            if (result.result.equals("200")) {
                MyAuditPageBean data = result.data;
                // pageNo follows the page the server says it returned, not the one requested.
                pageNo = data.pageNo;
                if (pageNo == 1) {
                    auditList = data.getList();
                } else {
                    auditList.addAll(data.getList());
                }
                // Example: a count of 25 with 20 rows loaded gives hasMore true; once the next
                // page brings the total to 25, it turns false.
                hasMore = auditList.size() < data.getCount();
                adapter.setData(auditList);
                emptyView.setVisibility(View.GONE);
                // The empty view shows only when the merged list has no rows.
                if (auditList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showLong(this, result.message);
                if (auditList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_approve_list);
    }

    private void requestList() {
        CarApprovalListParams params = new CarApprovalListParams();
        params.userId = BaseApplication.userInfo.id;
        // Pre-increment: from pageNo 0 this asks for page 1, from 1 it asks for page 2; callers
        // reset pageNo to 0 to restart.
        params.pageNo = String.valueOf(++pageNo);
        params.state = state;
        params.input = keyword;
        // The reply is delivered through mUserCallBack to onMsgResponse as a MyAuditListResult.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ORDER_AUDIT_LIST, new MyAuditListResult(), params, mUserCallBack, null);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs restarts paging at page 1 for the new state and keeps the search keyword.
        state = tab.getTag().toString();
        pageNo = 0;
        requestList();
    }


    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Direction of the last scroll event; true only for downward movement.
        boolean scrolledDown = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Loads the next page once scrolling stops with the last row fully visible after a
            // downward scroll, e.g. 20 rows and last visible position 19, and only while hasMore
            // is true.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && layoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1
                    && scrolledDown
                    && hasMore) {
                requestList();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                scrolledDown = true;
            } else {
                scrolledDown = false;
            }
        }
    };

    public static void start(Activity mContext) {
        mContext.startActivity(new Intent(mContext, MyAuditListActivity.class));
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyAuditListActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the row's task id, id and state with request code 1002, which onActivityResult
        // checks to refresh the list.
        OrderDetailActivity.launchForResult(MyAuditListActivity.this, "my_approval", auditList.get(position).getTaskId(), auditList.get(position).id, auditList.get(position).getState(), 1002);
    }

    /**
     * Search waiting on the handler; replaced on each edit.
     */
    SearchTask pendingSearch;

    // Runs the search 500 ms after the last edit, dropping any run still pending
    private void scheduleSearch(String query) {
        // removeCallbacksAndMessages(null) drops every callback and message queued on that
        // handler, not just this task, and the cancel flag is set as well.
        if (pendingSearch != null) {
            pendingSearch.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }
        pendingSearch = new SearchTask(query);
        getHandler().postDelayed(pendingSearch, 500);
    }

    private class SearchTask implements Runnable {
        /**
         * Set by cancel and checked in run, so a superseded search does nothing.
         */
        private boolean cancelled = false;

        public SearchTask(String query) {
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // requestList reads the keyword field, so the request carries the text current at run
            // time.
            auditList.clear();
            pageNo = 0;
            requestList();
        }
    }
}
