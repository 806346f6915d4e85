/*
 * Lists users waiting for review and lets the reviewer approve or reject each one. requestList
 * pages the user list with flag "2", while onApprove and onReject post the selected user's id to
 * the audit endpoint with flag "0" or "1". Both kinds of reply come back through onMsgResponse. A
 * successful audit resets pageNo and reloads from page 1, and the scroll listener built in the
 * constructor loads later pages while hasMore holds.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.ServerResponse;
import com.jallerio.yongcheuser.bean.AuditUserDataBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.AuditUserDataResult;
import com.jallerio.yongcheuser.bean.result.AuditUserResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.AuditUserAdapter;
import app.http.callback.HttpClient;

import java.util.List;

/**
 * 用户审核列表界面
 */
public class UserAuditListActivity extends BaseActivity implements AuditUserAdapter.AuditUserListener {

    RecyclerView userList;
    AuditUserAdapter adapter;


    /**
     * Loaded users; positions from the adapter callbacks index into it.
     */
    public List<AuditUserDataBean.DataBean> users;
    private LinearLayoutManager layoutManager;
    /**
     * Last page the server returned; requestList pre-increments it, so 0 requests page 1.
     */
    private int pageNo;
    private boolean hasMore;
    private View emptyView;
    private TextView unauditCount;

    private RecyclerView.OnScrollListener scrollListener;

    public UserAuditListActivity() {
        // Paging scroll listener, attached to the list in initListener
        scrollListener = new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // layoutManager is read only when scroll events fire, by which point initAdapter
                // has assigned it. Loads the next page when scrolling stops on the fully visible
                // last row after a downward move, and only while hasMore is true.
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
    }

    @Override
    public void onReject(int position) {
        // The user's id is sent as register; flag "1" marks a reject, against "0" in onApprove.
        String registerId = users.get(position).id;
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        commonParams.register = registerId;
        commonParams.flag = "1";
        // The reply reaches onMsgResponse as an AuditUserResult.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.AUDIT_USER,
                new AuditUserResult(), commonParams, mUserCallBack, myProgressDialog);
    }

    @Override
    protected void initAdapter() {
        // The layout manager is created here, and the scroll listener depends on it being set.
        layoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        adapter = new AuditUserAdapter(this);
        userList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts at page 1 because pageNo begins at 0 and is reset to 0 before each reload.
        requestList();
    }

    @Override
    protected void initListener() {
        adapter.setListener(this);
        userList.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initView() {
        initTitle("用户审核");
        EditText searchInput = findViewById(R.id.edt_search);
        userList = findViewById(R.id.rv_audit_user);
        unauditCount = findViewById(R.id.tv_unaudit_num);
        emptyView = findViewById(R.id.lin_no_data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageNo = 0;
    }


    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof AuditUserDataResult) {
            AuditUserDataResult result = (AuditUserDataResult) response;
            if (result.result.equals("200")) {
                AuditUserDataBean data = result.data;
                // pageNo follows the page the server reports; page 1 replaces users, later pages
                // append.
                pageNo = data.pageNo;
                if (pageNo == 1) {
                    users = data.getList();
                } else {
                    users.addAll(data.getList());
                }
                // Example: a count of 30 with 20 loaded leaves hasMore true; once all 30 are
                // loaded it becomes false.
                hasMore = users.size() < data.getCount();
                adapter.setData(users);
                emptyView.setVisibility(View.GONE);

                if (users.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    unauditCount.setText("待审批：0");
                } else {
                    emptyView.setVisibility(View.GONE);
                    // The label counts the rows loaded so far, not the server total, so with 20 of
                    // 30 loaded it reads 20.
                    unauditCount.setText(String.format("待审核：%s", users.size()));
                }
                unauditCount.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        } else if (response instanceof AuditUserResult) {
            // Reply to an approve or reject request.
            ServerResponse result = (AuditUserResult) response;
            if (result.result.equals("200")) {
                ToastUtil.showShort(this, result.message);
                // Resetting to 0 makes the requestList call inside initData fetch page 1, which
                // replaces users with a fresh first page.
                pageNo = 0;
                initData();
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    /**
     * 设置内容
     */
    @Override
    protected void setContent() {
        setContentView(R.layout.activity_audit_user_list);
    }

    public static void start(Activity mContext) {
        mContext.startActivity(new Intent(mContext, UserAuditListActivity.class));
    }


    private void requestList() {
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        commonParams.flag = "2";
        // Pre-increment: pageNo 0 asks for page 1, and 1 asks for page 2.
        commonParams.pageNo = String.valueOf(++pageNo);
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.USER_LIST,
                new AuditUserDataResult(), commonParams, mUserCallBack, myProgressDialog);
    }

    @Override
    public void onApprove(int position) {
        String registerId = users.get(position).id;
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        commonParams.register = registerId;
        // Flag "0" marks approval; after a "200" reply, onMsgResponse reloads the list from page
        // 1.
        commonParams.flag = "0";
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.AUDIT_USER,
                new AuditUserResult(), commonParams, mUserCallBack, myProgressDialog);
    }

}
