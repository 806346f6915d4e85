/*
 * Shows a searchable list of vehicle users with an add button. Each edit empties the list and
 * schedules a SearchTask. After 500 ms without further edits, that task sends the text as name
 * through loadUsers. A successful UserManagementResult in onMsgResponse replaces userList and
 * hands it to the adapter. Coming back from the add screen with 99 or RESULT_OK reloads the list
 * using the current search text.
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
import com.jallerio.yongcheuser.bean.UserMessageBean;
import com.jallerio.yongcheuser.bean.params.UserManagementParams;
import com.jallerio.yongcheuser.bean.result.UserManagementResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.UserManagementAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class UserManagementActivity extends BaseActivity implements UserManagementAdapter.OnItemClickListener {
    EditText searchInput;
    RecyclerView recyclerView;
    UserManagementAdapter adapter;
    List<UserMessageBean> userList;
    String keyword;
    SearchTask pendingSearch;
    public static void start(Activity context) {
        Intent intent = new Intent(context, UserManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("用车人管理");
        showRightOneTitle(R.mipmap.icon_add);
        // An empty name fetches all users on first open.
        loadUsers("");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_user_management);
    }

    @Override
    protected void initData() {
        // This placeholder lets clear() run before the first response replaces the list.
        userList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        adapter = new UserManagementAdapter(this);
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
                // Clears the visible rows at once, so results for the old text don't show during
                // the 500 ms wait.
                userList.clear();
                adapter.setData(userList);
                keyword = s.toString();
                scheduleSearch(keyword);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2005, the one passed by onRightTopClick, with result 99 or RESULT_OK
        // triggers a reload. A cancel from the add screen leaves the list unchanged.
        if (requestCode == 2005 && (resultCode == 99 || resultCode == RESULT_OK)) {
            loadUsers(searchInput.getText().toString());
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof UserManagementResult) {
            UserManagementResult result = (UserManagementResult) response;
            // "0" is success: userList becomes the server's list. Any other code toasts the
            // message and keeps the current rows.
            if (result.result.equals("0")) {
                userList = result.data;
                adapter.setData(userList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    @Override
    public void onRightTopClick(int tag){
        if (tag == 1) {
            AddUserManagementActivity.start(this, 2005);
        }
    }

    private void loadUsers(String name) {
        UserManagementParams params = new UserManagementParams();
        params.name = name;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.USER_MANAGEMENT, new UserManagementResult(), params, mUserCallBack, null);
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * A delayed search bound to the text it was created with. The cancelled flag turns a
     * superseded task into a no-op even if it still runs.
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
                userList.clear();
                loadUsers(keyword);
            }
        }
    }

    /**
     * Keeps at most one search pending. Each call cancels the previous task, clears every callback
     * queued on the Handler, and posts a new one, so only a pause of 500 ms after the last edit
     * sends a request.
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
