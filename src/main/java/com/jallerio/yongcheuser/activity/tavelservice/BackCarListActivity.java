/*
 * Lists the user's applications from MY_APPLY_LIST, filtered by the search text, with reloads
 * delayed while the user types. Tapping a row opens BackCarDetailActivity under request code 1002.
 * When that screen closes with 99 or RESULT_OK, the list is fetched again with the current
 * keyword.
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
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.MyApplyListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.core.support.adapter.ApplyListAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class BackCarListActivity extends BaseActivity implements ApplyListAdapter.OnItemClickListener {

    EditText searchInput;
    RecyclerView recyclerView;
    private View emptyView;
    ApplyListAdapter listAdapter;
    /**
     * Last list received; it is cleared in place on every text change and before each delayed
     * search, and onItemClick indexes into it.
     */
    public List<MyApplyListBean> applyList;
    /**
     * Latest search text, sent by initData as the input filter, so a reload after returning from
     * details keeps the current filter.
     */
    String keyword;
    SearchRunnable searchTask;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_approve_list);
    }

    @Override
    protected void initAdapter() {
        listAdapter = new ApplyListAdapter(this);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        CommonParams params = new CommonParams();
        params.userId = BaseApplication.userInfo.id;
        params.input = keyword;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.MY_APPLY_LIST, new MyApplyListResult(), params, mUserCallBack, null);
    }

    @Override
    protected void initListener() {
        listAdapter.setOnItemClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The old rows are dropped from the adapter at once, so results for the previous
                // text are not shown during the 500 ms wait.
                if (applyList != null) {
                    applyList.clear();
                }
                listAdapter.setData(applyList);
                keyword = editable.toString();
                search(keyword);
            }
        });
    }

    @Override
    protected void initView() {
        initTitle("结算还车");
        searchInput = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rec_approve_list);
        emptyView = findViewById(R.id.lin_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as the cancel from a back press, leave the list as it is.
        if (requestCode == 1002 && (resultCode == 99 || resultCode == Activity.RESULT_OK)) {
            initData();
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);

        if (response instanceof MyApplyListResult) {
            MyApplyListResult result = (MyApplyListResult) response;
            if (result.result.equals("200")) {
                applyList = result.data.getList();
                listAdapter.setData(applyList);
                // The empty view is shown for a null or zero-length list and hidden otherwise.
                emptyView.setVisibility(View.GONE);
                if (applyList == null || applyList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BackCarListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        BackCarDetailActivity.start(this, applyList.get(position), 1002);
    }

    // Debounces reloads while the search text changes
    private void search(String keyword) {
        // Removes every pending callback and message on the activity's handler, not only the
        // previous search, then waits 500 ms. For example, typing "a" and then "b" 100 ms apart
        // cancels the first run. Only one request, for "ab", goes out 500 ms after the second key.
        if (searchTask != null) {
            searchTask.cancel();
            getHandler().removeCallbacksAndMessages(null);
        }

        searchTask = new SearchRunnable(keyword);
        getHandler().postDelayed(searchTask, 500L);
    }

    /**
     * run searches with the activity's keyword field, which initData reads when the runnable
     * fires.
     */
    private class SearchRunnable implements Runnable {
        public SearchRunnable(String keyword) {
        }

        private boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // The cancelled flag makes a superseded runnable do nothing even if it still gets run.
            if (cancelled)
                return;
            if (applyList != null) {
                applyList.clear();
            }
            initData();
        }
    }
}
