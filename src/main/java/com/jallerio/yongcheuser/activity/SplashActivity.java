/*
 * Splash screen that waits 1.5 seconds, then opens either the guide on the first run or
 * MainLocationActivity. onCreate starts the timer at once only when checkPermissions finds every
 * listed permission granted. Otherwise the system prompt is shown, and onRequestPermissionsResult
 * either starts the timer or toasts and finishes on any denial. onDestroy cancels the timer so a
 * pending task does not open a screen after this one is gone.
 */
package com.jallerio.yongcheuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.activity.main.MainLocationActivity;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.utils.SharePreferenceUtils;
import com.jallerio.yongcheuser.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe: app启动时的闪屏页面
 */

public class SplashActivity extends BaseActivity {

    /**
     * Created by startSplashTimer and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_splash);
    }


    /**
     * 启动启动页定时器
     */
    private void startSplashTimer() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                /*
                 判断程序是否第一次运行，如果是第一次运行则启动向导页，否则启动MainLocationActivity
                 */
                Boolean isFirst = SharePreferenceUtils.getBoolean(SplashActivity.this, "isFirst", true);
                if (isFirst) {
                    GuideActivity.start(SplashActivity.this);
                    SharePreferenceUtils.putBoolean(SplashActivity.this, "isFirst", false);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, MainLocationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The task runs on the Timer's own background thread after 1500 ms, not on the main
        // thread.
        timer.schedule(timerTask, 1500);
    }



    /**
     * 动态获取需要用到的权限集合
     */
    public boolean checkPermissions() {
        boolean isGranted = true;
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Below Android 6.0 permissions are granted at install, no runtime check is made, and the
        // method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Every permission is checked, so one missing permission makes the whole set be
                // requested again, including those already granted.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }
            if (!isGranted) {
                // The answer arrives in onRequestPermissionsResult, which starts the timer when
                // everything is granted.
                this.requestPermissions(permissions, 102);
            }
        }
        return isGranted;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (checkPermissions()) {
            startSplashTimer();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // The request code is not checked, and empty result arrays leave isGranted true.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(permissions[i]);
                isGranted = false;
                // The first denied permission ends the loop; one denial is enough to finish this
                // screen.
                break;
            }
        }

        if (!isGranted) {
            ToastUtil.showShort(this, "请允许程序必要权限");
            finish();
        } else {
            //得到权限后继续初始化信息
            startSplashTimer();
        }
    }
}
