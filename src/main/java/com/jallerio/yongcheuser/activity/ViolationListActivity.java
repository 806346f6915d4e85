/*
 * Shows the violations handed over by ViolationEnquiryActivity in a vertical RecyclerView, titled
 * with the vehicle's plate. start puts the title and list into the intent, initData reads them
 * back from the bundle under the same keys, and onCreate passes the list to the adapter and sets
 * the title.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.bean.ViolationEnquiryBean;

import app.shared.main.adapter.ViolationListAdapter;

import java.util.ArrayList;

public class ViolationListActivity extends BaseActivity implements ViolationListAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    ViolationListAdapter adapter;
    String title;
    ArrayList<ViolationEnquiryBean> violations;

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rec_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initAdapter() {
        adapter = new ViolationListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        title = getBundle().getString("title");
        violations = (ArrayList<ViolationEnquiryBean>) getBundle().getSerializable("data");
    }

    public static void start(Activity activity, String title, ArrayList<ViolationEnquiryBean> data) {
        Intent intent = new Intent(activity, ViolationListActivity.class);
        intent.putExtra("title", title);
        // The list travels as a Serializable extra under "data", the key initData casts back to an
        // ArrayList.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_violation_list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already run initAdapter and initData, since adapter and
        // violations are assigned only there.
        adapter.setData(violations);
        initTitle(title);
    }

    @Override
    public void onItemClick(int n) {

    }
}
