/*
 * Shows a searchable list of ratings with an add button. Each edit empties the list and schedules
 * a SearchTask. After 500 ms without further edits, that task posts the text through loadRatings.
 * A successful ManageRatingsResult in onMsgResponse replaces ratingList and feeds it to the
 * adapter. Returning from the add screen with 99 or RESULT_OK reloads the list with the current
 * search text.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.ManageRatingBean;
import com.jallerio.yongcheuser.bean.params.ManageRatingsParams;
import com.jallerio.yongcheuser.bean.result.ManageRatingsResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.ManageRatingsAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class ManageRatingsActivity extends BaseActivity implements ManageRatingsAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    ManageRatingsAdapter adapter;
    List<ManageRatingBean> ratingList;
    EditText searchInput;
    String keyword;
    SearchTask pendingSearch;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ManageRatingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("评分管理");
        showRightOneTitle(R.mipmap.icon_add);
        // An empty input loads the unfiltered list on first open.
        loadRatings("");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_manage_ratings);
    }

    @Override
    protected void initData() {
        // This placeholder gives clear() a non-null target before the first response replaces it.
        ratingList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        adapter = new ManageRatingsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(ManageRatingsActivity.this);
    }

    @Override
    protected void initView() {
        searchInput = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_ratings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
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
                // The empty list is shown immediately, so stale matches vanish while the delayed
                // search waits.
                ratingList.clear();
                adapter.setData(ratingList);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 2007, the one passed by onRightTopClick, and only to results
        // 99 or RESULT_OK. The current search text is reused so the filter survives the reload.
        if (requestCode == 2007 && (resultCode == 99 || resultCode == RESULT_OK)) {
            loadRatings(searchInput.getText().toString());
        }
    }
    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof ManageRatingsResult) {
            ManageRatingsResult result = (ManageRatingsResult) response;
            // "0" is success and swaps in result.data itself; any other code toasts the server
            // message and keeps the current rows.
            if (result.result.equals("0")) {
                ratingList = result.data;
                adapter.setData(ratingList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    public void onRightTopClick(int tag) {
        if (tag == 1) {
            AddManageRatingsActivity.start(this, 2007);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    private void loadRatings(String input) {
        ManageRatingsParams params = new ManageRatingsParams();
        params.input = input;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MANAGE_RATINGS, new ManageRatingsResult(), params, mUserCallBack, null);
    }

    /**
     * A one-shot delayed search for the text captured at creation. run() returns early once
     * cancel() has set the flag, so only the newest task fetches.
     */
    private class SearchTask implements Runnable {
        private boolean cancelled = false;
        String keyword;

        public SearchTask(String content) {
            this.keyword = content;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            } else {
                ratingList.clear();
                loadRatings(keyword);
            }
        }
    }

    /**
     * Typing "x" then "y" within 500 ms cancels and dequeues the "x" task and leaves one task for
     * "xy". Note that removeCallbacksAndMessages(null) drops everything pending on that Handler.
     */
    private void scheduleSearch(String content) {
        if (pendingSearch != null) {
            pendingSearch.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }
        pendingSearch = new SearchTask(content);
        getHandler().postDelayed(pendingSearch, 500); // 500ms 延迟
    }
}
