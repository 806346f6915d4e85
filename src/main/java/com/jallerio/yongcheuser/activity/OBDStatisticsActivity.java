/*
 * Opens a screen titled "OBD报表" that shows only its layout, with no data loading of its own.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class OBDStatisticsActivity extends BaseActivity {
    public static void start(Activity context) {
        // A plain intent with no extras; the screen takes no input.
        Intent intent = new Intent(context, OBDStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("OBD报表");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_obd_statistics);
    }
}
