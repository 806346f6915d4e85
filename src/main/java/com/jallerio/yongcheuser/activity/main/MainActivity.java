/*
 * Hosts three tab screens in one activity, each tab running an embedded activity started from an
 * Intent. onCreate builds a LocalActivityManager, hands it to the TabHost, adds the tabs tagged
 * tab_0 to tab_2 and opens tab_0. A bottom menu helper reports item changes to onCheckedChanged,
 * which switches tabs by the item's tag. The lifecycle overrides forward resume, pause and destroy
 * to the manager so the embedded activities follow this one.
 */
package com.jallerio.yongcheuser.activity.main;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.view.TabMenuHelper;

public class MainActivity extends BaseActivity implements TabMenuHelper.OnCheckedChangeListener {
    private TabHost tabHost;
    private Intent appIntent;
    private Intent locationIntent;
    private Intent myIntent;
    BaseApplication baseApplication;

    private LocalActivityManager localActivityManager;

    /**
     * Insertion order sets tab index order: tab_0 runs MainTabAppActivity, tab_1
     * MainTabLocationActivity and tab_2 MainTabMyActivity, and onCheckedChanged finds them by
     * these tags.
     */
    private void addTabs() {
        tabHost.addTab(createTabSpec("tab_0", R.string.maintab_a_text, appIntent));
        tabHost.addTab(createTabSpec("tab_1", R.string.maintab_c_text, locationIntent));
        tabHost.addTab(createTabSpec("tab_2", R.string.maintab_d_text, myIntent));
    }

    @Override
    public void onCheckedChanged(View bottomBarItem, boolean isChecked) {
        // Tabs switch only on the unchecked notification, and the item's tag must be one of the
        // tab_N strings; the manager is resumed again so the newly shown embedded activity is
        // resumed.
        if (!isChecked) {
            String tag = (String) bottomBarItem.getTag();
            tabHost.setCurrentTabByTag(tag);
            localActivityManager.dispatchResume();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = findViewById(android.R.id.tabhost);
        // Tabs whose content is an Intent need a created LocalActivityManager
        localActivityManager = new LocalActivityManager(this, true);
        // The manager receives the saved state before any tab is added to the host.
        localActivityManager.dispatchCreate(savedInstanceState);
        tabHost.setup(localActivityManager);
        appIntent = new Intent(MainActivity.this, MainTabAppActivity.class);

        locationIntent = new Intent(MainActivity.this, MainTabLocationActivity.class);

        myIntent = new Intent(MainActivity.this, MainTabMyActivity.class);
        addTabs();

        tabHost.setCurrentTabByTag("tab_0");
        TabMenuHelper tabMenuHelper = new TabMenuHelper(this,this);

        baseApplication = (BaseApplication) getApplication();
        baseApplication.addActivity(MainActivity.class.getSimpleName(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The embedded tab activities pause with this screen, and end with it when it finishes.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
    }

    private TabHost.TabSpec createTabSpec(String tag, int title, Intent intent) {
        return tabHost.newTabSpec(tag).setIndicator(getString(title)).setContent(intent);
    }
}
