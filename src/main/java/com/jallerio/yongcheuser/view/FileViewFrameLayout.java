/*
 * Layout that shows a local document through a TbsReaderView. displayFile puts a fresh reader in
 * place of whatever the layout held, passes the file path and the app cache path in a Bundle, and
 * opens the document only if preOpen accepts its type. onStopDisplay stops whichever reader was
 * created last.
 */
package com.jallerio.yongcheuser.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jallerio.yongcheuser.http.file.FilePathUtil;
import com.jallerio.yongcheuser.utils.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 本地文件浏览：用TbsReaderView显示文档。
 * Each displayFile puts a new TbsReaderView in this layout; the file is opened only when the
 * reader says it can open that type (preOpen). onStopDisplay stops the current reader.
 */
public class FileViewFrameLayout extends FrameLayout implements TbsReaderView.ReaderCallback {

    /**
     * The reader created by the latest displayFile; null until the first one.
     */
    private TbsReaderView mTbsReaderView;

    public FileViewFrameLayout(Context context) {
        super(context);
    }

    public FileViewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileViewFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示文件，null或不存在的文件不显示
     */
    public void displayFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Old views leave the layout here, but the previous reader is not stopped first.
        removeAllViews();
        mTbsReaderView = new TbsReaderView(getContext(), this);
        addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        // These Bundle keys are the ones the reader reads in openFile.
        bundle.putString("filePath", file.getAbsolutePath());
        bundle.putString("tempPath", FilePathUtil.getAppCachePath());
        // The type string comes from FileUtils, based on the file name.
        boolean canOpen = mTbsReaderView.preOpen(FileUtils.getFileType_common(file.getName()), false);
        if (canOpen) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * 停止显示（页面销毁或配置变化时）
     */
    public void onStopDisplay() {
        // Before any displayFile there is no reader to stop.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    /**
     * Reader actions are ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
