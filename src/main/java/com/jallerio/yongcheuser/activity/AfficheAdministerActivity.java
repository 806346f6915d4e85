/*
 * Shows a paged, searchable list of notices fetched from the server, and opens a notice's detail
 * screen when a row is tapped. Typing in the search box clears the list and schedules a delayed
 * SearchTask on the base handler. When the task runs it resets the page counter and calls
 * loadNotices, which increments pageNo and posts the request. Replies arrive in onMsgResponse,
 * which replaces the list for page 1, appends for later pages and recomputes hasMore from the
 * server's total count. The scroll listener asks for the next page, and finish cancels any pending
 * search.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.AppNoticeBean;
import com.jallerio.yongcheuser.bean.NoticePageBean;
import com.jallerio.yongcheuser.bean.params.AfficheAdministerParams;
import com.jallerio.yongcheuser.bean.result.AppNoticesResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.AfficheAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class AfficheAdministerActivity extends BaseActivity implements AfficheAdapter.AfficheListener {

    RecyclerView afficheList;
    List<AppNoticeBean> notices;
    AfficheAdapter adapter;
    EditText searchEdit;

    private View noDataView;
    private LinearLayoutManager layoutManager;
    /**
     * True while fewer notices are loaded than the server's total count; the scroll listener only
     * loads another page while it is true.
     */
    private boolean hasMore;
    String keyword;
    /**
     * Page counter shared by loadNotices, which increments it before each request, and
     * onMsgResponse, which overwrites it with the page the server reports; 0 means the next
     * request is for page 1.
     */
    private int pageNo;
    /**
     * Most recently scheduled search, kept so that a newer keystroke or finish can cancel it
     * before it runs.
     */
    SearchTask pendingSearch;

    // Loads the next page once the list has been scrolled down to its last item.
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Set on every scroll step, so reaching the bottom while moving upwards (dy <= 0) does not
        // load a page.
        boolean scrolledDown = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Example: with 20 items loaded, the last fully visible position must be 19, the
                // last move must have been downwards, and hasMore must be true.
                if (lastVisible == itemCount -1 && scrolledDown && hasMore) {
                    // pageNo is advanced inside loadNotices, so this asks for the page after the
                    // last one received, with the keyword of the current search.
                    loadNotices(keyword);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrolledDown = dy > 0;
        }
    };


    @Override
    public void finish() {
        super.finish();
        afficheList.removeOnScrollListener(scrollListener);
        if (pendingSearch != null) {
            pendingSearch.cancel();
            // Passing null removes every callback and message queued on this handler, not only the
            // search task.
            getHandler().removeCallbacksAndMessages(null);
        }
    }

    private class SearchTask implements Runnable {

        private boolean cancelled = false;
        String query;

        SearchTask(String q) {
            query = q;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // The flag stops a task that is still delivered after cancel has been called.
            if (cancelled) return;
            notices.clear();
            // Resetting to 0 makes loadNotices request page 1, so onMsgResponse replaces the list
            // instead of appending to the old results.
            pageNo = 0;
            loadNotices(query);
        }
    }

    @Override
    protected void initAdapter() {
        layoutManager = new LinearLayoutManager(this);
        afficheList.setLayoutManager(layoutManager);
        adapter = new AfficheAdapter(this);
        adapter.setListener(this);
        afficheList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        notices = new ArrayList<>();
        // Initial load with an empty keyword; pageNo is still 0, so this requests page 1.
        loadNotices("");
    }

    @Override
    protected void initListener() {
        afficheList.addOnScrollListener(scrollListener);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The old results disappear at once rather than after the delay. The keyword is
                // stored so that later scroll loads keep the same filter.
                notices.clear();
                adapter.setData(notices);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    protected void initView() {
        initTitle("公告");
        searchEdit = findViewById(R.id.edt_search);
        afficheList = findViewById(R.id.rec_affiche);
        noDataView = findViewById(R.id.lin_no_data);
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);
        if (result instanceof AppNoticesResult) {
            AppNoticesResult nr = (AppNoticesResult) result;
            if (nr.result.equals("200")) {
                NoticePageBean page = nr.data;
                if (page == null) return;
                // The counter follows the page number in the reply, so the next request asks for
                // the page after the one actually received.
                pageNo = page.pageNo;
                if (pageNo == 1) {
                    // Page 1 replaces the list with the reply's own list object, and later pages
                    // are appended to that object.
                    notices = page.getList();
                } else {
                    List<AppNoticeBean> ns = page.getList();
                    notices.addAll(ns);
                }
                // Example: count 45 with pages of 20 gives 20 < 45 true, 40 < 45 true, then 45 <
                // 45 false, which stops further loads.
                hasMore = notices.size() < page.count;
                adapter.setData(notices);
                if (notices.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }
            } else {
                // On a non-200 result the server message is shown, and the empty view appears only
                // if nothing has been loaded yet.
                ToastUtil.showLong(this, nr.message);
                if (notices == null || notices.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_affiche_administer);
    }

    public static void start(Activity activity) {
        Intent it = new Intent(activity, AfficheAdministerActivity.class);
        activity.startActivity(it);
    }

    private void loadNotices(String key) {
        AfficheAdministerParams params = new AfficheAdministerParams();
        params.input = key;
        // The counter is advanced before the request is sent, so the page number in the params is
        // the one being requested.
        pageNo += 1;
        params.pageNo = String.valueOf(pageNo);
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.OA_NOTIFY_LIST,
                new AppNoticesResult(), params,
                mUserCallBack, null);
    }

    // Debounces the search: only the last input within 500 ms triggers a request.
    private void scheduleSearch(String q) {
        if (pendingSearch != null) {
            pendingSearch.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }
        pendingSearch = new SearchTask(q);
        getHandler().postDelayed(pendingSearch, 500);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the activity's own list, which is the list last handed to the adapter.
        AppNoticeBean notice = notices.get(position);
        NoticeXqFileListActivity.start(this, notice.id);
    }
}
