/*
 * Shows a swipeable intro guide and records that it has been seen. The pager adapter receives this
 * activity twice in its constructor, and taps on a view with id iv_image reach onClick. Each tap
 * moves forward one page, and a tap on the page at index 2 closes the guide.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;

import app.adapter.IntroPagerAdapter;

public class InstructActivity extends BaseActivity {

    ViewPager guidePager;
    IntroPagerAdapter guideAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InstructActivity.class));
    }

    @Override
    protected void initAdapter() {
        guideAdapter = new IntroPagerAdapter(this, this);
        guidePager.setAdapter(guideAdapter);
    }

    @Override
    protected void initView() {
        guidePager = findViewById(R.id.vp_guide);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_image) {
            // Advances to the next page; the last page closes the guide.
            int item = guidePager.getCurrentItem();
            // Index 2 is handled as the last page: the first two taps move right, and the third
            // tap finishes the activity.
            if (item != 2) {
                guidePager.arrowScroll(View.FOCUS_RIGHT);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it takes effect before the base class sets up the
        // screen.
        setStatusBarFullTransparent();
        super.onCreate(savedInstanceState);
        // The flag is written on every creation, so it is stored even if the user leaves before
        // the last page.
        SharePreferenceUtils.putBoolean(this, "preferences_instruct_isfirst", false);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_guide);
    }
}
