/*
 * Shows a paged list of vehicle orders filtered by state tabs, in one of two modes chosen by the
 * "cat_type" extra: "all_order" or any other value. initData builds the tabs and stores each state
 * filter as the tab's tag. Selecting a tab stores its filter, resets pageNo and calls requestPage.
 * onMsgResponse replaces the list for page 1 or appends to it otherwise, and derives hasMorePages
 * from the total count. The scroll listener asks for the next page when the user scrolls down to
 * the last item. Tapping an item opens OrderDetailActivity, and a changed result under 1002
 * reloads from page 1.
 */
package com.jallerio.yongcheuser.activity.tavelservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.bean.MyOrderPageBean;
import com.jallerio.yongcheuser.bean.params.CommonParams;
import com.jallerio.yongcheuser.bean.result.MyApplyListResult;
import com.jallerio.yongcheuser.utils.ToastUtil;

import app.adapter.ApproveListAdapter;
import app.http.callback.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单列表：全部订单 / 我的订单
 */
public class MyApplyListActivity extends BaseActivity implements ApproveListAdapter.OnItemClickListener,TabLayout.OnTabSelectedListener {


    private View emptyView;
    RecyclerView applyList;
    ApproveListAdapter applyAdapter;
    public List<MyApplyListBean> applyItems;
    private TabLayout tabLayout;
    private String[] tabTitles;
    private String[] tabValues;
    /**
     * This holds the last page number sent or received. requestPage increments it before sending,
     * so setting it to 0 makes the next request fetch page 1.
     */
    private int pageNo;
    private boolean hasMorePages;
    private String category;//类型：全部订单或我的订单
    /**
     * This is the comma-separated state list from the selected tab's tag; the "全部" tab uses "".
     */
    private String stateFilter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_travel_approve_list);
    }

    @Override
    protected void initAdapter() {
        layoutManager = new LinearLayoutManager(this);
        applyList.setLayoutManager(layoutManager);
        applyAdapter = new ApproveListAdapter(this);
        applyList.setAdapter(applyAdapter);
    }

    @Override
    protected void initData() {
        applyItems = new ArrayList<>();
        if (baseBundle != null) {
            category = baseBundle.getString("cat_type");
        }
        // Titles and values are paired by index. For example, in all_order mode the "已完成" tab
        // filters with "100,110".
        if ("all_order".equals(category)) {
            initTitle("全部订单");
            tabTitles = new String[]{"全部", "已完成", "已退回", "已取消"};
            tabValues = new String[]{"", "100,110", "130", "170"};
        } else {
            initTitle("我的订单");
            tabTitles = new String[]{"全部", "待审批", "待发车", "已完成", "已驳回"};
            tabValues = new String[]{"", "10", "70", "100,110", "120"};
        }
        // 标签的 tag 保存状态筛选值，第一个标签默认选中
        for (int i = 0; i < tabTitles.length; i++) {
            // Only the first tab is added in the selected state; the rest are added unselected.
            if (i == 0) {
                tabLayout.addTab(tabLayout.newTab().setTag(tabValues[i]).setText(tabTitles[i]), i, true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setTag(tabValues[i]).setText(tabTitles[i]), i, false);
            }
        }
    }

    @Override
    protected void initListener() {
        applyList.addOnScrollListener(scrollListener);
        applyAdapter.setOnItemClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initView() {
        applyList = findViewById(R.id.rec_approve_list);
        emptyView = findViewById(R.id.lin_no_data);
        tabLayout = findViewById(R.id.tbl_indicator);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 matches the one used in onItemClick. Result code 99 or RESULT_OK
        // reloads from page 1 and keeps the current stateFilter.
        if (requestCode == 1002 && (resultCode == 99 || resultCode == RESULT_OK)) {//修改了订单数据
            pageNo = 0;
            requestPage();
        }
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
        if (object instanceof MyApplyListResult) {
            MyApplyListResult result = (MyApplyListResult) object;
            if (result.result.equals("200")) {
                MyOrderPageBean pageBean = result.data;
                if (pageBean == null) {
                    return;
                }
                // Taking pageNo from the server means the next requestPage asks for
                // pageBean.pageNo + 1.
                pageNo = pageBean.pageNo;
                // A page-1 reply replaces the whole list, which is how a tab change or reload
                // drops the old rows.
                if (pageNo == 1) {
                    //这里清空以前数据
                    applyItems = pageBean.getList();
                } else {
                    List<MyApplyListBean> thisPageList = pageBean.getList();
                    applyItems.addAll(thisPageList);
                }
                // For example, with count 25 and pages of 10, the list holds 20 after page 2, so
                // 20 < 25 is true; after page 3 it holds 25 and the result is false.
                hasMorePages = applyItems.size() < pageBean.count;
                applyAdapter.setData(applyItems);
                if (applyItems.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showShort(this, result.message);
                // On failure, rows already loaded stay on screen; the empty view appears only if
                // nothing has been loaded.
                if (applyItems == null || applyItems.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void start(Activity baseActivity, String category) {
        Intent intent = new Intent(baseActivity, MyApplyListActivity.class);
        intent.putExtra("cat_type", category);
        baseActivity.startActivity(intent);
    }

    private void requestPage() {
        CommonParams commonParams = new CommonParams();
        commonParams.userId = BaseApplication.userInfo.id;
        if ("all_order".equals(category)) {
            // The type is "0" for all_order mode and "1" otherwise.
            commonParams.type = "0";
        } else {
            commonParams.type = "1";
        }
        // The pre-increment changes the field before the reply arrives. For example, pageNo 0
        // sends "1" and leaves the field at 1.
        commonParams.pageNo = String.valueOf(++pageNo);
        commonParams.states = stateFilter;
        HttpClient.getInstance().postFieldsWithBaseUrl(this, ApiConstants.ORDER_LIST,
                new MyApplyListResult(), commonParams, mUserCallBack, myProgressDialog);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // This records whether the last onScrolled call moved downward. It means a list that is
        // merely resting at the bottom without a downward scroll does not load more.
        boolean scrolledDown = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // 判断是否滚动到底部
                if (lastVisibleItem == (totalItemCount - 1)) {
                    // 加载更多功能的代码
                    if (scrolledDown && hasMorePages) {
                        requestPage();
                    }
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrolledDown = dy > 0;
        }
    };

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab gets a non-null String tag in initData, so toString here returns the filter
        // itself.
        stateFilter =  tab.getTag().toString();
        pageNo = 0;
        requestPage();
    }

    @Override
    public void onItemClick(int positon) {
        // The position indexes applyItems, which is the same list last passed to the adapter. The
        // order id and category are forwarded with two empty strings under request code 1002.
        MyApplyListBean applyListBean = applyItems.get(positon);
        OrderDetailActivity.launchForResult(this, category, applyListBean.id,"","", 1002);
    }
}
