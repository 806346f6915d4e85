/*
 * Shows a searchable list of dispatch entries loaded from the server, plus an add button whose
 * result triggers a reload. Each edit of the search box empties the list at once and schedules a
 * SearchTask. After 500 ms with no further edits, that task posts the text as perName through
 * loadDispatchers. A successful DispatcherManagementResult handled in onMsgResponse then replaces
 * dispatchList and hands it to the adapter.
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
import com.jallerio.yongcheuser.bean.DispatchBean;
import com.jallerio.yongcheuser.bean.params.DispatcherManagementParams;
import com.jallerio.yongcheuser.bean.result.DispatcherManagementResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.DispatcherManagementAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class DispatcherManagementActivity extends BaseActivity implements DispatcherManagementAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    EditText searchInput;
    DispatcherManagementAdapter adapter;
    List<DispatchBean> dispatchList;
    String keyword;
    SearchTask pendingSearch;
    public static void start(Activity context) {
        Intent intent = new Intent(context, DispatcherManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("派车人管理");
        showRightOneTitle(R.mipmap.icon_add);
        // An empty perName requests the unfiltered list when the screen first opens.
        loadDispatchers("");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_dispatcher_management);
    }

    @Override
    protected void initData() {
        // This placeholder gives clear() in the text watcher and in SearchTask a non-null target
        // before the first response; onMsgResponse later swaps in the server's list.
        dispatchList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        adapter = new DispatcherManagementAdapter(this);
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
                // Pushing the empty list right away hides stale rows while the delayed request is
                // still waiting.
                dispatchList.clear();
                adapter.setData(dispatchList);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    public void onRightTopClick(int tag) {
        if (tag == 1) {
            AddDispatcherManagementActivity.start(this, 2006);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's request code and only when the add screen returned 99 or
        // RESULT_OK, so a cancel leaves the list alone. It reuses the current search text so the
        // filter stays applied.
        if (requestCode == 2006 && (resultCode == 99 || resultCode == RESULT_OK)) {
            loadDispatchers(searchInput.getText().toString());
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof DispatcherManagementResult) {
            DispatcherManagementResult result = (DispatcherManagementResult) response;
            // "0" means success. Any other code shows the server message and keeps the current
            // rows. On success the field points at result.data itself, so later clear() calls act
            // on that list.
            if (result.result.equals("0")) {
                dispatchList = result.data;
                adapter.setData(dispatchList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    private void loadDispatchers(String perName) {
        DispatcherManagementParams params = new DispatcherManagementParams();
        params.perName = perName;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCHER_MANAGEMENT, new DispatcherManagementResult(), params, mUserCallBack, null);
    }

    /**
     * One delayed search for a fixed text. run() checks the flag set by cancel() first, so a
     * superseded task does nothing even if it still runs. Its own keyword copy means later typing
     * can't change what it searches for.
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
                dispatchList.clear();
                loadDispatchers(keyword);
            }
        }
    }

    /**
     * Debounce: typing "a" posts task A for 500 ms. Typing "b" 200 ms later cancels A, drops it
     * from the queue and posts B, so a single request for "ab" goes out 500 ms after the last
     * keystroke. removeCallbacksAndMessages(null) clears everything queued on that Handler, not
     * only search tasks.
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
