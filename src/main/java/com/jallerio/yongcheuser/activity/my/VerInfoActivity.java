/*
 * Shows the version screen with a fixed version label and a text resource, and asks Bugly's Beta
 * module to check for an upgrade when its data is initialised.
 */
package com.jallerio.yongcheuser.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class VerInfoActivity extends BaseActivity {

    public static void start(Activity activity){
        Intent intent = new Intent(activity,VerInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Passes true and false as the two flags of checkUpgrade, making this a manual, non-silent
        // check.
        Beta.checkUpgrade(true,false);
    }

    /**
     * String.format fills the fixed "1.1" into the label, giving "V1.1".
     */
    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.tv_ver_name)).setText(String.format("V%s", "1.1"));
        ((TextView)findViewById(R.id.tv_ver_instruct)).setText(R.string.ver_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("版本信息");
    }

    @Override
    public void onMsgResponse(Object object) {
        super.onMsgResponse(object);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_ver_info_layout);
    }
}
