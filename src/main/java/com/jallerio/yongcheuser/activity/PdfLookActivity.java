/*
 * Shows an attachment in a DWebView by loading ApiConstants.OFFICE_VIEW_URL with the "url" extra
 * appended. A tip layout stays visible and the viewer stays hidden until loading reports progress
 * 100.
 */
package com.jallerio.yongcheuser.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.demon.js_pdf.view.DWebView;
import com.demon.js_pdf.view.ProgressListener;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.ApiConstants;
import com.jallerio.yongcheuser.base.BaseActivity;

public class PdfLookActivity extends BaseActivity {
    String url = "";

    DWebView pdfView;
    RelativeLayout tipLayout;

    @Override protected void initData() {
        // Relies on initView having already assigned tipLayout and pdfView.
        url = getIntent().getStringExtra("url");
        tipLayout.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        pdfView.LoadPDF(ApiConstants.OFFICE_VIEW_URL + url);
        pdfView.setListener(new ProgressListener() {
            @Override
            public void LoadProgress(int progress) {
                // Progress values below 100 leave the tip showing; only 100 swaps the two views.
                if(progress == 100){
                    tipLayout.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override protected void initView() {
        initTitle("附件详情");
        pdfView = findViewById(R.id.jsWebView);
        tipLayout = findViewById(R.id.tip);
    }

    @Override protected void setContent() {
        setContentView(R.layout.activity_lookpdf);
    }
}
