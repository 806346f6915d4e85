/*
 * Shows approval statistics. On creation it sets the title and posts an empty
 * ApprovalStatisticsParams, and onMsgResponse fills the count label and ApprovalAdapter from the
 * reply. The activity registers itself as the adapter's listener, but its onItemClick has an empty
 * body, so row taps have no effect.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.ApprovalStatisticsBean;
import com.jallerio.yongcheuser.bean.params.ApprovalStatisticsParams;
import com.jallerio.yongcheuser.bean.result.ApprovalStatisticsResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.ApprovalAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class ApprovalStatisticsActivity extends BaseActivity implements ApprovalAdapter.ApprovalAdapterListener{

    TextView numView;
    RecyclerView listView;
    ApprovalAdapter adapter;
    List<ApprovalStatisticsBean> items;

    public static void start(Activity context){
        context.startActivity(new Intent(context, ApprovalStatisticsActivity.class));
    }

    @Override
    protected void initAdapter() {
        // The adapter is attached to listView from initView, so initView has to run before this
        // hook.
        adapter = new ApprovalAdapter(this);
        listView.setAdapter(adapter);
        // Registering here sends row taps to onItemClick below.
        adapter.setListener(this);
    }

    @Override
    protected void initView() {
        numView = findViewById(R.id.tv_num);
        listView = findViewById(R.id.rec_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("审批统计");
        loadStatistics();
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);

        if (result instanceof ApprovalStatisticsResult){
            ApprovalStatisticsResult result1= (ApprovalStatisticsResult) result;
            if (result1.result.equals("0")){
                // A "0" result supplies both the count, read from data.num rather than from the
                // list size, and the rows. Other results keep the old list and show the server
                // message.
                numView.setText(result1.data.num);
                items = result1.data.list;
                adapter.setData(items);

            }else {
                ToastUtil.showLong(this,result1.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_approval_statistics);
    }

    private void loadStatistics() {
        ApprovalStatisticsParams request = new ApprovalStatisticsParams();
        // Only one request is sent, from onCreate; its reply is recognized in onMsgResponse by its
        // ApprovalStatisticsResult type.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPROVAL_STATISTICS_URL,
                new ApprovalStatisticsResult(), request, mUserCallBack, null);
    }

    @Override
    public void onItemClick(int position) {
    }
}
