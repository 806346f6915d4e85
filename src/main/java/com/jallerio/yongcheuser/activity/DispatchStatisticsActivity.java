/*
 * Shows dispatch statistics. onCreate sets the title and posts an empty DispatchListParams, and
 * onMsgResponse puts the returned list into DispatchAdapter. The count label is computed here from
 * the list size rather than read from the server.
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
import com.jallerio.yongcheuser.bean.DispatchBean;
import com.jallerio.yongcheuser.bean.params.DispatchListParams;
import com.jallerio.yongcheuser.bean.result.DispatchListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.DispatchAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class DispatchStatisticsActivity extends BaseActivity {

    RecyclerView listView;
    DispatchAdapter adapter;
    TextView numView;
    List<DispatchBean> items;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, DispatchStatisticsActivity.class));
    }

    @Override
    protected void initAdapter() {
        // Relies on listView from initView; the adapter holds no data until the reply arrives.
        adapter = new DispatchAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.rec_dispatch_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        numView = findViewById(R.id.tv_nums);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("派车统计");
        // The title is set before the request goes out, so it shows while the list is still empty.
        loadStatistics();
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);
        if (result instanceof DispatchListResult){
            DispatchListResult result1= (DispatchListResult) result;
            if (result1.result.equals("0")){
                items = result1.data;
                // Unlike the other statistics screens, the total is the list length: a reply with
                // three entries shows "3", and an empty list shows "0".
                numView.setText(items.size() + "");
                adapter.setData(items);

            }else {
                // On failure the previous list is kept and the server message is shown.
                ToastUtil.showLong(this,result1.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_dispatch_statistics);
    }

    private void loadStatistics() {
        DispatchListParams request = new DispatchListParams();
        // Sent once, from onCreate; the reply is recognized in onMsgResponse by its
        // DispatchListResult type.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.DISPATCH_LIST_URL,
                new DispatchListResult(), request, mUserCallBack, null);
    }
}
