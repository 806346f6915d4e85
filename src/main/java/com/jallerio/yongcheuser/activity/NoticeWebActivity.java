/*
 * Shows a notice page in a WebView, taking its address from the "notice_url" bundle entry. A tap
 * on tv_title_right_one opens AfficheAdministerActivity.
 */
package com.jallerio.yongcheuser.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;

public class NoticeWebActivity extends BaseActivity {
    private WebView webView;
    @Override
    protected void setContent() {
        setContentView(R.layout.activity_notice_web);
    }

    @Override
    protected void initView() {
        initTitle("公告详情");
        showRightFourTitle(0, "更多", 14);

        webView = findViewById(R.id.wv_notice_web);
    }

    @Override
    protected void initData() {

        // With no bundle, the WebView stays blank and no client is set.
        if (baseBundle != null) {
            String noticeUrl = baseBundle.getString("notice_url");
            webView.loadUrl(noticeUrl);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading in the same view and returning true keeps followed links inside this
                    // WebView instead of handing them to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right_one:
                AfficheAdministerActivity.start(this);
                break;
        }
    }

}
