/*
 * Application object that, only in the main process, stores the application context for
 * getInstance and sets up crash reporting with upgrade checks, the X5 web engine, push messaging
 * and the Baidu map SDK. It also keeps a static registry of open activities keyed by name, which
 * BaseActivity fills in onCreate and empties in onDestroy, plus an in-memory list of car types.
 * Other processes skip the whole setup, so appContext stays null there.
 */
package com.jallerio.yongcheuser.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.jallerio.yongcheuser.activity.my.VerInfoActivity;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;
import com.jallerio.yongcheuser.bean.UserInfoBean;
import com.jallerio.yongcheuser.utils.Ulog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseApplication extends Application {

    /**
     * Static and insertion-ordered: it spans the whole process, and finishAllActivities walks it
     * in registration order.
     */
    private static Map<String, Activity> activities = new LinkedHashMap<>();
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static UserInfoBean userInfo;
    /**
     * Null until setCarTypes is first called.
     */
    private List<CarTypeBeanNew> carTypes;

    /**
     * Counts keys with the RouteActivity prefix; only removeActivity uses it.
     */
    private int countRouteActivities() {
        int count = 0;
        for (String key : activities.keySet()) {
            if (key.startsWith("RouteActivity")) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return 获取当前进程名
     */
    private String getCurrentProcessName() {
        // 获得当前进程的ID
        int myPid = android.os.Process.myPid();
        // Stays empty when no running process matches, so isMainProcess then returns false; if
        // several entries match, the last one wins.
        String processName = "";
        // 获得已有进程
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processInfoList) {
            if (runningAppProcessInfo.pid == myPid) {
                processName = runningAppProcessInfo.processName;
            }
        }

        return processName;
    }

    public static BaseApplication getInstance() {
        // Returns null in other processes and before onCreate, since appContext is assigned only
        // there; the cast relies on getApplicationContext returning this Application.
        return (BaseApplication) appContext;
    }

    /**
     * 判断是否为主进程
     *
     * @return true为是主进程
     */
    public boolean isMainProcess() {
        // The main process is named after the package, so a process named like pkg:remote differs
        // and counts as secondary.
        String MAIN_PROCESS_NAME = this.getApplicationContext().getPackageName();
        String currentProcessName = getCurrentProcessName();
        return MAIN_PROCESS_NAME.equals(currentProcessName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SDK setup runs once per process start and only in the main process.
        if (!isMainProcess()) {// 非主进程不进行初始化
            return;
        }
        appContext = getApplicationContext();
        initBugly();
        initX5();
        initJPush();
        initBaiduMap();
    }

    private void initBaiduMap() {
        //初始化百度地图SDK，坐标类型使用BD09LL
        SDKInitializer.initialize(this);
        // Coordinates passed to and returned by the map SDK use Baidu's BD09LL latitude and
        // longitude system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion("1.1");
        strategy.setAppChannel("xiaomi");
        strategy.setAppPackageName(getPackageName());
        //关闭自动检查升级
        Beta.autoCheckUpgrade = false;
        // Bugly's upgrade logic starts 2000 ms after init.
        Beta.initDelay = 2000;
        //检查升级界面
        Beta.canShowUpgradeActs.add(VerInfoActivity.class);
        //上传调试时设置为true，正式环境上线时设置为false
        boolean isDebug = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initX5() {
        // Sets the X5 core download options before initX5Environment starts it; the callbacks
        // ignore the outcome.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setNeedInitX5FirstTime(true);
        QbSdk.setOnlyDownload(true);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(this.getApplicationContext(), preInitCallback);
    }

    /**
     * When the name is already present, the older activity is finished before it is replaced, so
     * each key holds at most one activity.
     */
    public void addActivity(String name, Activity activity) {
        if (activities.containsKey(name)) {
            Activity oldActivity = activities.get(name);
            oldActivity.finish();
        }
        activities.put(name, activity);
    }

    public List<CarTypeBeanNew> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<CarTypeBeanNew> carTypes) {
        // Stores a copy, so later changes to the caller's list are not seen here; null becomes an
        // empty list.
        this.carTypes = new ArrayList<>();
        if (carTypes != null) {
            this.carTypes.addAll(carTypes);
        }
    }

    public void removeActivity(String activityName) {
        // Only the exact name RouteActivity takes this branch. It counts keys starting with
        // RouteActivity and removes the key RouteActivity##(count minus 1); with three matching
        // keys it removes RouteActivity##2. Any other name is removed directly.
        if ("RouteActivity".equals(activityName)) {
            int currentCount = countRouteActivities();
            int countRouteActivity = currentCount - 1;
            Ulog.show("退出" + activityName + "##" + countRouteActivity);
            activities.remove(activityName + "##" + countRouteActivity);
        } else {
            activities.remove(activityName);
        }
    }

    public void finishAllActivities() {
        for (Map.Entry<String, Activity> activityEntry : activities.entrySet()) {
            Activity activity = activityEntry.getValue();
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the removeActivity calls from each activity's later
        // onDestroy find nothing to remove.
        activities.clear();
    }
}
