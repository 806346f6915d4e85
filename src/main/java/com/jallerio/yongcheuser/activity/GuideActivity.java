/*
 * Shows the onboarding pages in a ViewPager and moves on to MainLocationActivity when R.id.tv_sure
 * is tapped. The setContent, initView and initAdapter overrides load activity_guide, find the
 * pager and attach a GuidePagerAdapter built with this activity.
 */
package com.jallerio.yongcheuser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.base.BaseActivity;

import app.adapter.GuidePagerAdapter;

/**
 * 首次运行的引导页：三页引导，确认后进入首页（MainLocationActivity）。
 * SplashActivity starts it on first run and itself marks the guide as seen ("isFirst" = false).
 */
public class GuideActivity extends BaseActivity {

    ViewPager guidePager;
    GuidePagerAdapter guideAdapter;

    /**
     * Opens the guide through an explicit intent with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initView() {
        guidePager = findViewById(R.id.vp_guide);
    }

    @Override
    protected void initAdapter() {
        // The activity goes in both as context and as the second argument. Its onClick handles the
        // tv_sure tap.
        guideAdapter = new GuidePagerAdapter(this, this);
        guidePager.setAdapter(guideAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sure) {
            // 进入首页，与闪屏页非首次运行时相同
            Intent intent = new Intent();
            intent.setClass(this, MainLocationActivity.class);
            startActivity(intent);
            // Finishing removes the guide from the back stack, so Back from the home screen does
            // not return here.
            finish();
        }
    }
}
