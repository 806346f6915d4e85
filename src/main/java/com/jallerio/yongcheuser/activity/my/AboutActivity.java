/*
 * Shows the about screen: start launches it from any activity, onCreate sets the page title after
 * the base setup, and setContent gives BaseActivity the layout to use.
 */
package com.jallerio.yongcheuser.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("关于我们");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_about);
    }
}
