/*
 * Shows the home page: a banner, a grid of management functions, a grid of reports and a grid of
 * commodities. setContent, initView, initAdapter and initListener prepare the layout, views,
 * adapters and handlers. loadData, called from onCreate, needs all of these in place because it
 * fills the adapters and the banner from fixed data. Taps on function or report cells arrive in
 * onItemClick, which either toggles that grid's expanded state or opens the screen matching the
 * tapped item's id. Every onResume reloads the stored user info and opens login when none is
 * saved.
 */
package com.jallerio.yongcheuser.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.AfficheAdministerActivity;
import com.jallerio.yongcheuser.activity.ApplicationStatisticsActivity;
import com.jallerio.yongcheuser.activity.ApprovalStatisticsActivity;
import com.jallerio.yongcheuser.activity.DispatchStatisticsActivity;
import com.jallerio.yongcheuser.activity.DispatcherManagementActivity;
import com.jallerio.yongcheuser.activity.DrivingLicenseActivity;
import com.jallerio.yongcheuser.activity.EvaluationStatisticsActivity;
import com.jallerio.yongcheuser.activity.ManageRatingsActivity;
import com.jallerio.yongcheuser.activity.OBDStatisticsActivity;
import com.jallerio.yongcheuser.activity.ScheduleReportActivity;
import com.jallerio.yongcheuser.activity.UserManagementActivity;
import com.jallerio.yongcheuser.activity.VehicleCheckActivity;
import com.jallerio.yongcheuser.activity.VehicleManagementActivity;
import com.jallerio.yongcheuser.activity.VehicleRecordActivity;
import com.jallerio.yongcheuser.activity.VehicleStatisticsActivity;
import com.jallerio.yongcheuser.activity.ViolationEnquiryActivity;
import com.jallerio.yongcheuser.activity.ViolationStatementActivity;
import com.jallerio.yongcheuser.activity.login.LoginActivity;
import com.jallerio.yongcheuser.activity.tavelservice.TravelServiceActivity;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.bean.CommodityBean;
import com.jallerio.yongcheuser.bean.MainFunctionBean;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.BannerUtils;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.StringUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;
import com.youth.banner.Banner;

import app.view.main.adapter.CommodityAdapter;
import app.view.main.adapter.MainFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTabAppActivity extends BaseActivity implements MainFunctionAdapter.OnItemClickListener {

    /**
     * Image buttons handled in onClick, each opening another screen.
     */
    ImageView gotoLocationView, mineView, travelServiceView, vehicleRecordView;
    /**
     * Functions and reports use four-column grids and commodities use two columns, as set in
     * initView.
     */
    RecyclerView functionRecycler, commodityRecycler, reportsRecycler;
    Banner topBanner;
    MainFunctionAdapter functionAdapter;
    MainFunctionAdapter reportAdapter;
    CommodityAdapter commodityAdapter;
    /**
     * onItemClick indexes these lists with the adapter position, so they must hold the same items
     * the two MainFunctionAdapters were given.
     */
    List<MainFunctionBean> functionList, reportList;
    List<CommodityBean> commodityList;
    List<String> bannerImages;
    /**
     * Expand flags for the two grids, 0 for collapsed and 1 for expanded. They start at 0, are
     * passed to the adapter constructors, and onItemClick changes them together with
     * setExpandState.
     */
    int functionExpanded = 0, reportExpanded = 0;

    @Override
    protected void initAdapter() {
        // onItemClick treats type 0 as the function grid and any other type as the report grid;
        // these two adapters are built with 0 and 1 respectively.
        functionAdapter = new MainFunctionAdapter(this, functionExpanded, 0);
        functionRecycler.setAdapter(functionAdapter);
        reportAdapter = new MainFunctionAdapter(this, reportExpanded, 1);
        reportsRecycler.setAdapter(reportAdapter);
        commodityAdapter = new CommodityAdapter(this);
        commodityRecycler.setAdapter(commodityAdapter);
    }

    @Override
    protected void initListener() {
        // Passing this routes all four image clicks into onClick below, while both grid adapters
        // share the one onItemClick.
        travelServiceView.setOnClickListener(this);
        vehicleRecordView.setOnClickListener(this);
        functionAdapter.setOnItemClickListener(this);
        reportAdapter.setOnItemClickListener(this);
        gotoLocationView.setOnClickListener(this);
        mineView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        gotoLocationView = findViewById(R.id.iv_goto_location);
        mineView = findViewById(R.id.iv_mine);
        travelServiceView = findViewById(R.id.iv_travel_service);
        vehicleRecordView = findViewById(R.id.iv_vehicle_record);
        functionRecycler = findViewById(R.id.rec_function);
        // With four columns, the eight entries loaded for each of these grids make two rows of
        // four.
        functionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        commodityRecycler = findViewById(R.id.rec_commodity);
        commodityRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        reportsRecycler = findViewById(R.id.rec_reports);
        reportsRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        topBanner = findViewById(R.id.ban_top);
        // BannerUtils configures the banner here, before loadData supplies its images and starts
        // it.
        BannerUtils.setBanner(topBanner);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, and ids not listed below are ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_goto_location:
                // These open MainTabLocationActivity and MainTabMyActivity as separate activities
                // rather than switching tabs in a host.
                Intent locationIntent = new Intent(MainTabAppActivity.this, MainTabLocationActivity.class);
                startActivity(locationIntent);
                break;
            case R.id.iv_mine:
                Intent mineIntent = new Intent(MainTabAppActivity.this, MainTabMyActivity.class);
                startActivity(mineIntent);
                break;
            case R.id.iv_travel_service:
                // These open the same screens as the travel_service and vehicle_record ids handled
                // in onItemClick.
                TravelServiceActivity.start(this);
                break;
            case R.id.iv_vehicle_record:
                VehicleRecordActivity.launch(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData uses the adapters and the banner, so they must already exist when it runs; the
        // title is set after the data is loaded.
        loadData();
        initTitle("安家出行服务");
    }

    private void loadUserInfo() {
        // Reads the JSON saved under the userinfo key, with an empty string as the default when
        // nothing is stored.
        String userInfoJson = SharePreferenceUtils.getString(this, "userinfo", "");
        // The parse result goes into the shared static BaseApplication.userInfo, which is
        // overwritten on every resume.
        BaseApplication.userInfo = gson.fromJson(userInfoJson, UserInfoBean.class);
        // An empty stored value means no saved user, so the login screen is started.
        if (StringUtils.isStrEmpty(userInfoJson)) {
            LoginActivity.startLoginActivity(this);
        }
    }

    private void loadData() {
        // Eight function entries, each holding an id matched by onItemClick's switch, an icon and
        // a label; list order is grid order.
        functionList = new ArrayList<>();
        functionList.add(new MainFunctionBean("user_management", R.mipmap.icon_user_management, "用车人管理"));
        functionList.add(new MainFunctionBean("dispatcher_management", R.mipmap.icon_dispatcher_management, "派车人管理"));
        functionList.add(new MainFunctionBean("vehicle_management", R.mipmap.icon_vehicle_management, "车辆管理"));
        functionList.add(new MainFunctionBean("violation_enquiry", R.mipmap.icon_violation_enquiry, "违章查询"));
        functionList.add(new MainFunctionBean("vehicle_check", R.mipmap.icon_vehicle_check, "车辆年检"));
        functionList.add(new MainFunctionBean("driving_license", R.mipmap.icon_car_question, "驾证查分"));
        // This entry reuses the vehicle check icon.
        functionList.add(new MainFunctionBean("manage_ratings",
                R.mipmap.icon_vehicle_check, "评分管理"));
        functionList.add(new MainFunctionBean("affiche_administer", R.mipmap.icon_affiche_administer, "公告管理"));
        // The list is also kept in functionList so onItemClick can look up ids by position.
        functionAdapter.setData(functionList);
        // Eight report entries whose ids match the cases of the report switch in onItemClick.
        reportList = new ArrayList<>();
        reportList.add(new MainFunctionBean("schedule_report", R.mipmap.icon_travel_sevice, "行程报表"));
        reportList.add(new MainFunctionBean("violation_statement", R.mipmap.icon_violation_enquiry_statistics, "违章报表"));
        reportList.add(new MainFunctionBean("application_statistics", R.mipmap.icon_application_statistics, "申请统计"));
        reportList.add(new MainFunctionBean("dispatch_statistics", R.mipmap.icon_dispatch_statistics, "派车统计"));
        reportList.add(new MainFunctionBean("approval_statistics", R.mipmap.icon_approval_statistics, "审批统计"));
        reportList.add(new MainFunctionBean("vehicle_statistics", R.mipmap.icon_vehicle_statistics, "车辆统计"));
        reportList.add(new MainFunctionBean("evaluation_statistics", R.mipmap.icon_evaluation_statistics, "评价统计"));
        reportList.add(new MainFunctionBean("obd_statistics", R.mipmap.icon_obd_statistics, "OBD报表"));
        reportAdapter.setData(reportList);
        // Commodity entries carry a title, a subtitle and a price string; no item click handler is
        // set for this grid.
        commodityList = new ArrayList<>();
        commodityList.add(new CommodityBean("车智汇U视行车记录仪1111111111111", "高清夜视 停车监控", "155.65"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityList.add(new CommodityBean("输入文本输入本文输入文本输入本文", "输入文本 输入本文 输入文本 输入本文", "999.99"));
        commodityAdapter.setData(commodityList);
        // The banner images are remote URLs; the list is set before start so the banner has its
        // images when it begins.
        bannerImages = new ArrayList<>();
        bannerImages.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577443027869&di=e1c0dd2db51cac35a0da5a5cd6364874&imgtype=0&src=http%3A%2F%2Fpics0.baidu.com%2Ffeed%2Fa8ec8a13632762d0e1db9746bc25fcff533dc6b4.jpeg%3Ftoken%3D0ae51bd59690c273c7b9c2b79d64e5f5%26s%3D3B57885E468118E23CA3BBBB0200801C");
        bannerImages.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577443081925&di=63af2221aee2621f3de6c3942cfe3e26&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20191227%2F049d56cade8d429a88e0150e8cdc8979.jpeg");
        bannerImages.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577443112217&di=d6d0735267053163e6a28738f5429e30&imgtype=0&src=http%3A%2F%2Fpics5.baidu.com%2Ffeed%2Fb90e7bec54e736d1b8d57ebcb52abac7d76269c4.jpeg%3Ftoken%3Df7260db3f0872572a1db12531cec5303%26s%3DE460BE461C522ED41670743B0300D052");
        bannerImages.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1577443172350&di=e3c6afb50cd24667762ee9f324b1e45a&imgtype=0&src=http%3A%2F%2Fi.17173cdn.com%2F2fhnvk%2FYWxqaGBf%2Fcms3%2FrDqFqibnDarnbfF.jpg%2521a-3-640x.jpg");
        topBanner.setImages(bannerImages);
        topBanner.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check here repeats it each time the page comes back to the front, for
        // example after the login screen closes.
        loadUserInfo();
    }

    @Override
    protected void setContent() {
        // Layout that holds the views looked up in initView.
        setContentView(R.layout.activity_main_tab_app);
    }

    @Override
    public void onItemClick(int type, int position) {
        // Position 7 expands a collapsed list of more than 8 items; position == size collapses it again
        if (type == 0) {
            // While collapsed, position 7 expands the grid only when the list has more than 8
            // entries. With the eight function entries loaded here, size > 8 is false, so position
            // 7 falls through and opens affiche_administer.
            if (functionExpanded == 0) {
                if (functionList.size() > 8 && position == 7) {
                    functionExpanded = 1;
                    functionAdapter.setExpandState(functionExpanded);
                    // Returning here keeps the expand tap from also being treated as the item at
                    // index 7.
                    return;
                }
            } else {
                // While expanded, a position equal to the list size lies past the last entry and
                // is taken as the collapse cell. The return matters because get(position) below
                // would throw IndexOutOfBoundsException for that position.
                if (functionList.size() == position) {
                    functionExpanded = 0;
                    functionAdapter.setExpandState(functionExpanded);
                    return;
                }
            }

        } else {
            // Report grid, used for any type other than 0, with the same rules; its eight entries
            // put obd_statistics at position 7.
            if (reportExpanded == 0) {
                if (reportList.size() > 8 && position == 7) {
                    reportExpanded = 1;
                    reportAdapter.setExpandState(reportExpanded);
                    return;
                }
            } else {
                if (reportList.size() == position) {
                    reportExpanded = 0;
                    reportAdapter.setExpandState(reportExpanded);
                    return;
                }
            }
        }
        // Past the toggle checks, the position is treated as a list index and the entry's id picks
        // the screen to open.
        if (type == 0) {
            switch (functionList.get(position).id) {
                case "travel_service":
                    TravelServiceActivity.start(this);
                    break;
                case "vehicle_record":
                    VehicleRecordActivity.launch(this);
                    break;
                case "user_management":
                    UserManagementActivity.start(this);
                    break;
                case "vehicle_management":
                    VehicleManagementActivity.start(this);
                    break;
                case "dispatcher_management":
                    DispatcherManagementActivity.start(this);
                    break;
                case "driving_license":
                    DrivingLicenseActivity.start(this);
                    break;
                case "vehicle_check":
                    VehicleCheckActivity.start(this);
                    break;
                case "violation_enquiry":
                    ViolationEnquiryActivity.start(this);
                    break;
                case "manage_ratings":
                    ManageRatingsActivity.start(this);
                    break;
                case "affiche_administer":
                    AfficheAdministerActivity.start(this);
                    break;
                // Any id without a case shows a long toast instead of opening a screen.
                default:
                    ToastUtil.showLong(this, "该功能正在开发中");
                    break;
            }
        } else {
            // An id added to reportList without a matching case here reaches the toast in default.
            switch (reportList.get(position).id) {
                case "schedule_report":
                    ScheduleReportActivity.start(this);
                    break;
                case "violation_statement":
                    ViolationStatementActivity.start(this);
                    break;
                case "application_statistics":
                    ApplicationStatisticsActivity.start(this);
                    break;
                case "dispatch_statistics":
                    DispatchStatisticsActivity.start(this);
                    break;
                case "approval_statistics":
                    ApprovalStatisticsActivity.start(this);
                    break;
                case "vehicle_statistics":
                    VehicleStatisticsActivity.launch(this);
                    break;
                case "evaluation_statistics":
                    EvaluationStatisticsActivity.start(this);
                    break;
                case "obd_statistics":
                    OBDStatisticsActivity.start(this);
                    break;
                default:
                    ToastUtil.showLong(this, "该功能正在开发中");
                    break;
            }
        }

    }
}
