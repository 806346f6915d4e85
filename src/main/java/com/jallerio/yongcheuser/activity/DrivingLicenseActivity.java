/*
 * Lists driving-license entries from the server, filtered by a search box. Every edit empties the
 * list at once and schedules a SearchTask. After 500 ms without further edits, that task sends the
 * text as the input field through loadLicenses. A successful DrivingLicenseResult handled in
 * onMsgResponse then replaces licenseList and gives it to the adapter.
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
import com.jallerio.yongcheuser.bean.DrivingLicenseBean;
import com.jallerio.yongcheuser.bean.params.DrivingLicenseParams;
import com.jallerio.yongcheuser.bean.result.DrivingLicenseResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.DrivingLicenseAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class DrivingLicenseActivity extends BaseActivity implements DrivingLicenseAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    EditText searchInput;
    DrivingLicenseAdapter adapter;
    List<DrivingLicenseBean> licenseList;
    String keyword;
    SearchTask pendingSearch;
    public static void start(Activity context) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("驾驶证查分");
        // An empty input fetches the unfiltered list on first open.
        loadLicenses("");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_driving_license);
    }

    @Override
    protected void initData() {
        // This placeholder keeps clear() in the watcher and in SearchTask working before any
        // response arrives.
        licenseList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        adapter = new DrivingLicenseAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        searchInput = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_list);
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
                // Shows an empty list immediately so old matches don't linger during the 500 ms
                // wait.
                licenseList.clear();
                adapter.setData(licenseList);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof DrivingLicenseResult) {
            DrivingLicenseResult result = (DrivingLicenseResult) response;
            // Only "0" counts as success; anything else toasts the server message and leaves the
            // rows as they were. After success, licenseList is the server's own list.
            if (result.result.equals("0")) {
                licenseList = result.data;
                adapter.setData(licenseList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    private void loadLicenses(String input) {
        DrivingLicenseParams params = new DrivingLicenseParams();
        params.input = input;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DRIVING_LICENSE, new DrivingLicenseResult(), params, mUserCallBack, null);
    }

    /**
     * A cancellable delayed search. run() checks the cancelled flag first, so a task superseded by
     * newer typing does nothing. The text is captured when the task is created.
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
                licenseList.clear();
                loadLicenses(keyword);
            }
        }
    }

    /**
     * Cancels the previous task and clears every callback queued on the Handler, then posts a
     * fresh one. Typing three characters 100 ms apart therefore yields one request, 500 ms after
     * the third.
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
