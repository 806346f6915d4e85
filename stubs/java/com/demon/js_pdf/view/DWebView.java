// Stand-in for the js_pdf library's com.demon.js_pdf.view.DWebView: a system WebView that loads the
// given address itself (no bundled pdf.js viewer) and reports its loading progress.
package com.demon.js_pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class DWebView extends WebView {

    private ProgressListener listener;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.LoadProgress(newProgress);
                }
            }
        });
    }

    public void LoadPDF(String url) {
        loadUrl(url);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
