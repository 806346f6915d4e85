/*
 * Main screen with a toolbar and a navigation drawer. The drawer menu opens the order lists,
 * approvals, user review and settings, and its header opens user info, help and two policy
 * documents. initView sets up the toolbar, inflates the drawer header, prunes menu items through
 * filterMenuItems and installs the item listener. initListener then attaches clicks to the header
 * and policy views, so those views must already be found by initView.
 */
package com.jallerio.yongcheuser.activity.main;

import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.InstructActivity;
import com.jallerio.yongcheuser.activity.SettingActivity;
import com.jallerio.yongcheuser.activity.X5WebActivity;
import com.jallerio.yongcheuser.activity.my.UserInfoActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyApplyListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.MyAuditListActivity;
import com.jallerio.yongcheuser.activity.tavelservice.UserAuditListActivity;
import com.jallerio.yongcheuser.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends BaseActivity {

    private RelativeLayout headerUserInfoLayout;
    private LinearLayout headerInstructLayout;
    TextView privacyText, serviceText;
    private NavigationView navigationView;

    /**
     * Menu items whose content description is in this list stay visible. It starts empty, and
     * nothing in this class adds to it.
     */
    private List<String> allowedMenuDescriptions = new ArrayList<>();

    /**
     * Ids are collected first and removed afterwards, because removing while walking the menu by
     * index would shift later items and skip some. For example, with the list empty, an item
     * described "x" is removed and an item with no description is kept. Below API 26 descriptions
     * are not read, so every item stays.
     */
    private void filterMenuItems() {
        List<Integer> filteredIds = new ArrayList<>();
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence itemDescription = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                itemDescription = item.getContentDescription();
            }
            if (!TextUtils.isEmpty(itemDescription)) {
                if (!allowedMenuDescriptions.contains(itemDescription)) {
                    filteredIds.add(item.getItemId());
                }
            }
        }
        if (filteredIds.size() > 0) {
            for (int i = 0; i < filteredIds.size(); i++) {
                menu.removeItem(filteredIds.get(i));
            }
        }
    }

    @Override
    protected void initListener() {
        headerUserInfoLayout.setOnClickListener(this);
        headerInstructLayout.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main_page);
        headerUserInfoLayout = headerView.findViewById(R.id.rel_user_info);
        headerInstructLayout = headerView.findViewById(R.id.ll_instruct);
        // The policy links are looked up on the whole navigation view rather than the inflated
        // header.
        privacyText = navigationView.findViewById(R.id.tv_yszc);
        serviceText = navigationView.findViewById(R.id.tv_fwtk);
        filterMenuItems();
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_home://我的订单
                        MyApplyListActivity.start(MainPageActivity.this, "my_order");
                        break;
                    case R.id.nav_gallery://全部订单
                        MyApplyListActivity.start(MainPageActivity.this, "all_order");
                        break;
                    case R.id.nav_slideshow://接收审批
                        MyAuditListActivity.start(MainPageActivity.this);
                        break;
                    case R.id.nav_tools://用户审核
                        UserAuditListActivity.start(MainPageActivity.this);
                        break;
                    case R.id.nav_send://设置
                        SettingActivity.start(MainPageActivity.this);
                        break;
                }
                // Returning false leaves the tapped item unmarked in the drawer.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_yszc:
                // The web screen receives a document file name and a title.
                X5WebActivity.startX5WebActivity(MainPageActivity.this, "yszc.docx", "隐私政策");
                break;
            case R.id.tv_fwtk:
                X5WebActivity.startX5WebActivity(MainPageActivity.this, "fwxy.docx", "服务协议");
                break;
            case R.id.rel_user_info:
                UserInfoActivity.start(MainPageActivity.this);
                break;
            case R.id.ll_instruct:
                InstructActivity.start(MainPageActivity.this);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_main_page);
    }
}
