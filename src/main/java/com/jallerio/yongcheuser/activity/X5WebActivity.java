/*
 * Shows a web page in an X5 WebView. startX5WebActivity puts a url and a title into the Intent,
 * and initData reads them back from baseBundle, sets the title and loads the url. initData uses
 * the view and settings prepared by initView, so webView must already be assigned before it runs.
 * On destroy the view is detached and destroyed, and then the X5 cache is cleared.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebActivity extends BaseActivity {

    private WebView webView;
    private String url;

    /**
     * Returns the text after the last dot, or an empty string for null, empty or dot-free input;
     * for example "a/b.report.pdf" gives "pdf" and "a/b." gives an empty string.
     */
    private String getFileType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            int dotIndex = str.lastIndexOf('.');
            if (dotIndex <= -1) {
                return "";
            } else {
                return str.substring(dotIndex + 1);
            }
        }
    }

    public static void startX5WebActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (baseBundle != null) {
            this.url = baseBundle.getString("url");
            initTitle(baseBundle.getString("title"));
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.wv_content);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // A zoom of 100 percent keeps page text at its own size instead of scaling it.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        // Pages are always fetched from the network rather than served from the local cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
        QbSdk.clearAllWebViewCache(this, true);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_x5_web_layout);
    }

}
