/*
 * Shows one web page under the title 附件详情. initView prepares the WebView with JavaScript and DOM
 * storage enabled, and initData loads the URL from baseBundle. Because initData uses webView, it
 * relies on initView having run first.
 */
package com.jallerio.yongcheuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

/**
 * 用网页打开公告附件。The URL comes in the "url" extra; without it the page stays blank.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        initTitle("附件详情");
        webView = findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView instead of another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading tells the WebView the navigation is handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Both the bundle and its "url" value are null-checked before loading.
        if (baseBundle != null) {
            String url = baseBundle.getString("url");
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }
}
