// Stand-in for Tencent TBS's com.tencent.smtt.sdk.TbsReaderView. Without the X5 core and its
// reader plugin no document can be rendered, so this view only shows a text saying the file
// cannot be shown.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;
    private final TextView messageView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Every type is accepted; openFile then says that the file cannot be shown here.
     */
    public boolean preOpen(String fileType, boolean isDownload) {
        return true;
    }

    public void openFile(Bundle bundle) {
        messageView.setText("无法显示此文件");
    }

    public void onStop() {
        messageView.setText("");
    }
}
