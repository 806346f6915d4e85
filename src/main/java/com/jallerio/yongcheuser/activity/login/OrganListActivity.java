/*
 * Lets the user drill down through three levels (organisations, companies, departments), one
 * activity instance per level, and returns the chosen department to whoever opened the first
 * level. Each instance reads its level and parent id from the intent and requests its list: the
 * top level without a parent id, deeper levels with it as superiorId. The reply then fills the
 * adapter. Tapping an entry above the department level opens the next level for request 1001;
 * tapping a department finishes with result 99, and each level above forwards that result upward
 * and finishes in turn.
 */
package com.jallerio.yongcheuser.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.OrgInfoBean;
import com.jallerio.yongcheuser.bean.params.OrgListParams;
import com.jallerio.yongcheuser.bean.result.OrgListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.shared.main.adapter.OrganListAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class OrganListActivity extends BaseActivity implements OrganListAdapter.OnItemClickListener {
    /**
     * Level of this instance: 0 organisation, 1 company, 2 department; any other value shows no
     * title and a tap always opens a deeper level.
     */
    int orgType;
    RecyclerView recyclerView;
    OrganListAdapter adapter;
    /**
     * Entries from the last successful reply; onItemClick indexes into it by adapter position.
     */
    List<OrgInfoBean> orgs;
    OrgListParams params;
    String orgId;

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rec_organ_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        orgType = getBundle().getInt("type");
        orgId = getBundle().getString("orgId");
    }

    @Override
    protected void initAdapter() {
        adapter = new OrganListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        if (orgType == 2) {
            Intent intent = new Intent();
            intent.putExtra("orgId", orgs.get(position).id);
            intent.putExtra("orgName", orgs.get(position).orgName);
            // The department's superior is returned as the company, so the caller gets both ids
            // and both names from one entry.
            intent.putExtra("comId", orgs.get(position).superiorId);
            intent.putExtra("comName", orgs.get(position).superiorName);
            setResult(99, intent);
            finish();
        } else {
            // For example, tapping an organisation at level 0 opens level 1 with that
            // organisation's id as the parent for the company request.
            start(this,orgType + 1,orgs.get(position).id,1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // pass the selection from the deeper level back up the chain
        if (requestCode==1001&&(resultCode==99||resultCode==RESULT_OK)){
            // Result 99 is reused, so every level up the chain and the original caller see the
            // same code and the same extras from the department level.
            setResult(99,data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Activity activity, int type,String orgId,int requestCode) {
        Intent intent = new Intent(activity, OrganListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orgId",orgId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_organ_list);
    }

    private void updateTitle() {
        switch (orgType) {
            case 0:
                initTitle("机构选择");
                break;
            case 1:
                initTitle("公司选择");
                break;
            case 2:
                initTitle("部门选择");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The level below waits for this level's result, so registering this level under the same
        // name must not finish it.
        ((BaseApplication) getApplication()).removeActivity(OrganListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        updateTitle();
        requestOrgs();
    }

    private void requestOrgs() {
        params = new OrgListParams();
        if (orgType == 0) {
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ORG_LIST_API, new OrgListResult(), params, mUserCallBack, null);
        } else {
            // Deeper levels ask for the children of the entry tapped one level up.
            params.superiorId = orgId;
            HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.SUB_ORG_LIST_API, new OrgListResult(), params, mUserCallBack, null);
        }
    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof OrgListResult) {
            OrgListResult result = (OrgListResult) response;
            if (result.result.equals("0")) {
                orgs = result.data;
                adapter.setData(orgs);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }
}
