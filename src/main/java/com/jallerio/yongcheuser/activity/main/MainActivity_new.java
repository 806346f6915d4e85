/*
 * Builds a three-tab TabLayout whose tab faces are the radio_maintab_0 to radio_maintab_2 views,
 * taken from a separately inflated copy of maintab_menu. setContent provides the screen layout,
 * and initView then finds the TabLayout in it and adds the tabs in that order.
 */
package com.jallerio.yongcheuser.activity.main;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class MainActivity_new extends BaseActivity {

    @Override
    protected void initView() {
        TabLayout tabLayout = findViewById(R.id.main_tab);
        // Inflated without a parent, so this copy is not attached to the window.
        View view = LayoutInflater.from(this).inflate(R.layout.maintab_menu, null);

        TabLayout.Tab tabItem = tabLayout.newTab();
        tabItem.setCustomView(view.findViewById(R.id.radio_maintab_0));
        tabLayout.addTab(tabItem);

        TabLayout.Tab tabItem1 = tabLayout.newTab();
        tabItem1.setCustomView(view.findViewById(R.id.radio_maintab_1));
        tabLayout.addTab(tabItem1);

        TabLayout.Tab tabItem2 = tabLayout.newTab();
        tabItem2.setCustomView(view.findViewById(R.id.radio_maintab_2));
        tabLayout.addTab(tabItem2);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.maintab_menu);
    }
}
