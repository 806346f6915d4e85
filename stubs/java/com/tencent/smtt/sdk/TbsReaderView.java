// Stand-in for Tencent TBS's com.tencent.smtt.sdk.TbsReaderView. Without the X5 core and its
// reader plugin no document can be rendered, so this view only shows the name and size of the
// file it was given.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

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
     * Every type is accepted; openFile then shows the file's name and size.
     */
    public boolean preOpen(String fileType, boolean isDownload) {
        return true;
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        messageView.setText(file.getName() + "\n" + file.length() + " 字节");
    }

    public void onStop() {
        messageView.setText("");
    }
}
