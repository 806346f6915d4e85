/*
 * Shows one of two fixed texts taken from string resources. The type extra chooses between them: 0
 * and 1 select different title and content pairs, and any other value leaves both views empty.
 * start passes the type and a toolbar title, and initData reads both from baseBundle, removes
 * certain phrases from the content and fills the two text views. The Tencent reader callbacks have
 * empty bodies, and onDestroy clears that SDK's WebView cache.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

public class CompanyYszcActivity extends BaseActivity implements ValueCallback<String>, TbsReaderView.ReaderCallback {

    /**
     * Selector read from the extras: 0 and 1 choose the text pair shown.
     */
    private int type;
    private TextView titleView;
    private TextView contentView;

    public static void start(Activity activity, int type, String title) {
        Intent intent = new Intent(activity, CompanyYszcActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void onReceiveValue(String value) {
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    protected void initData() {
        // With no bundle, neither the title nor the text views are set.
        if (baseBundle != null) {
            type = baseBundle.getInt("type");
            String title = baseBundle.getString("title");
            initTitle(title);
            String str = "";
            String text = "";
            // For any type other than 0 or 1, str and text stay empty, so both views end up blank.
            if (type == 0) {
                str = getString(R.string.yszc_title);
                text = getString(R.string.yszc_content);
            } else if (type == 1) {
                str = getString(R.string.fwxy_title);
                text = getString(R.string.fuxy_content);
            }
            // Replaces the company name in the text with a generic reference.
            String revised = text.replaceAll("样例软件服务股份", "本")
                    .replaceAll("样例省软件服务股份", "本");
            // replaceAll treats its first argument as a regular expression; these phrases contain
            // no special characters, so every literal occurrence is replaced, one phrase after the
            // other.
            titleView.setText(str);
            contentView.setText(revised);
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_content_title);
        contentView = findViewById(R.id.tv_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Tencent SDK's WebView cache when the screen is destroyed; the second argument
        // is passed as true.
        QbSdk.clearAllWebViewCache(this, true);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_yszc_layout);
    }
}
