/*
 * Displays a list of order audit records supplied by the caller. start puts the list into the
 * intent as a Serializable extra under "order_audit_list", and initData reads it back from the
 * base bundle and passes it to the adapter. The adapter must therefore be created in initAdapter
 * before initData runs.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;

import app.adapter.AuditHistoryAdapter;

import java.io.Serializable;
import java.util.List;

public class AuditHistoryActivity extends BaseActivity {


    RecyclerView historyList;
    AuditHistoryAdapter adapter;
    List<ManagerOrderDetailBean.OrderRecordListBean> records;

    public static void start(Activity activity, List<ManagerOrderDetailBean.OrderRecordListBean> items) {
        Intent it = new Intent(activity, AuditHistoryActivity.class);
        // The cast to Serializable throws ClassCastException at runtime if the list object passed
        // in does not implement Serializable.
        it.putExtra("order_audit_list", (Serializable) items);
        activity.startActivity(it);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager ll = new LinearLayoutManager(this);
        historyList.setLayoutManager(ll);
        adapter = new AuditHistoryAdapter(this);
        historyList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The key must match the one used in start. The cast is unchecked, so the element type is
        // not verified here.
        records = (List<ManagerOrderDetailBean.OrderRecordListBean>) getBundle().getSerializable("order_audit_list");
        adapter.setData(records);
    }

    @Override
    protected void initView() {
        historyList = findViewById(R.id.rec_list);
        initTitle("追溯");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterCreate();
    }

    private void afterCreate() {
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_audit_history_layout);
    }
}
