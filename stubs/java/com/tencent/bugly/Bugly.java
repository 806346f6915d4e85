// Stand-in for Tencent Bugly's com.tencent.bugly.Bugly. No crash report or upgrade query is ever
// sent: init only keeps the values it is given.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {

    public static String appId;
    public static boolean debug;
    public static CrashReport.UserStrategy strategy;

    public static void init(Context context, String id, boolean isDebug, CrashReport.UserStrategy userStrategy) {
        appId = id;
        debug = isDebug;
        strategy = userStrategy;
    }
}
