/*
 * Fetches evaluation statistics once when the screen opens and shows them in a list.
 * loadStatistics sends a request with an empty EvaluationStatisticsParams. onMsgResponse takes a
 * successful EvaluationStatisticsResult and passes its data straight to the adapter, or toasts the
 * server message otherwise. There is no search or reload path, so the list only changes with that
 * first response.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.EvaluationStatisticsBean;
import com.jallerio.yongcheuser.bean.params.EvaluationStatisticsParams;
import com.jallerio.yongcheuser.bean.result.EvaluationStatisticsResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import appsupport.common.core.adapter.EvaluationStatisticsAdapter;
import app.http.callback.HttpClient;

import java.util.List;

public class EvaluationStatisticsActivity extends BaseActivity implements EvaluationStatisticsAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    EvaluationStatisticsAdapter adapter;
    /**
     * Stays null until a successful response sets it, since this screen has no initData override.
     */
    List<EvaluationStatisticsBean> statisticsList;
    public static void start(Activity context) {
        Intent intent = new Intent(context, EvaluationStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("评价统计");
        loadStatistics();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_evaluation_statistics);
    }

    @Override
    protected void initAdapter() {
        adapter = new EvaluationStatisticsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rec_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgResponse(Object response) {
        super.onMsgResponse(response);
        if (response instanceof EvaluationStatisticsResult) {
            EvaluationStatisticsResult result = (EvaluationStatisticsResult) response;
            // "0" marks success; on any other code the server message is shown and the list is not
            // touched.
            if (result.result.equals("0")) {
                statisticsList = result.data;
                adapter.setData(statisticsList);
            } else {
                ToastUtil.showLong(this, result.message);
            }
        }
    }

    private void loadStatistics() {
        EvaluationStatisticsParams params = new EvaluationStatisticsParams();
        // No fields are set on the params, so the request carries no filter.
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.EVALUATION_STATISTICS, new EvaluationStatisticsResult(), params, mUserCallBack, null);
    }

}
