/*
 * Shows the vehicle-usage record screen: launch opens it without expecting a result, onCreate sets
 * its title and setContent supplies its layout.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class VehicleRecordActivity extends BaseActivity {

    public static void launch(Activity from){
        from.startActivity(new Intent(from,VehicleRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("用车记录");
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_vehicle_record);
    }
}
