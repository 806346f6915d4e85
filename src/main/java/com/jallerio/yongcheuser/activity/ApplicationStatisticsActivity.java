/*
 * Loads the vehicle application report when the screen is created and shows it as a list with a
 * total. onCreate sets the title and posts ApplactionListParams. The reply arrives in
 * onMsgResponse, which hands the returned list to ApplicationAdapter and puts the server's count
 * in the number label.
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
import com.jallerio.yongcheuser.bean.ApplactionBaseBean;
import com.jallerio.yongcheuser.bean.ApplactionBean;
import com.jallerio.yongcheuser.bean.params.ApplactionListParams;
import com.jallerio.yongcheuser.bean.result.ApplactionListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import lib.core.common.adapter.ApplicationAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class ApplicationStatisticsActivity extends BaseActivity {

    RecyclerView listView;
    ApplicationAdapter adapter;
    TextView numView;
    List<ApplactionBean> items;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, ApplicationStatisticsActivity.class));
    }

    @Override
    protected void initAdapter() {
        // Attaches the adapter to listView, which initView sets up, so initView must run before
        // this hook.
        adapter = new ApplicationAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.rec_applaction_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        numView = findViewById(R.id.tv_nums);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("申请报表");
        // Nothing else in this class calls loadApplications, so the list shows the data as of this
        // creation.
        loadApplications();
    }

    @Override
    public void onMsgResponse(Object result) {
        super.onMsgResponse(result);
        if (result instanceof ApplactionListResult){
            ApplactionListResult result1= (ApplactionListResult) result;
            if (result1.result.equals("0")){
                ApplactionBaseBean rst = result1.data;
                items = rst.list;
                // The count shown is the server's num field, not the size of the list.
                numView.setText(rst.num);
                adapter.setData(items);

            }else {
                // On a non-"0" result the list stays as it was and the server message is shown.
                ToastUtil.showLong(this,result1.message);
            }
        }
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_application_statistics);
    }


    //════════════════════════════Api调用════════════════════════════
    //请求车辆申请
    private void loadApplications () {
        ApplactionListParams request = new ApplactionListParams();
        // An ApplactionListParams with no fields set here is posted; the reply is recognized by
        // its ApplactionListResult type.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.APPLICATION_LIST_URL,
                new ApplactionListResult(), request, mUserCallBack, null);
    }

}
