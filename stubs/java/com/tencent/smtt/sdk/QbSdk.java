// Stand-in for Tencent TBS's com.tencent.smtt.sdk.QbSdk. No X5 core is downloaded or loaded: the
// stand-in WebView is the system WebView, so initialisation reports at once that the core is
// ready and that the views are not X5 views.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class QbSdk {

    public static boolean downloadWithoutWifi;
    public static boolean needInitX5FirstTime;
    public static boolean onlyDownload;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean enable) {
        downloadWithoutWifi = enable;
    }

    public static void setNeedInitX5FirstTime(boolean enable) {
        needInitX5FirstTime = enable;
    }

    public static void setOnlyDownload(boolean enable) {
        onlyDownload = enable;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /**
     * Clears the cache the system WebView keeps for this app, and its cookies when asked.
     */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
        android.webkit.WebView webView = new android.webkit.WebView(context);
        webView.clearCache(true);
        webView.destroy();
        if (isClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
