/*
 * Displays a local file inside FileViewFrameLayout and deletes that file when the screen is
 * closed. start passes the file name, the title and nameType, which initData and initView read
 * back from baseBundle. A configuration change stops the current display and runs init() again.
 * onDestroy stops the display, then deletes the file.
 */
package com.jallerio.yongcheuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.base.BaseActivity;
import com.jallerio.yongcheuser.http.file.FilePathUtil;
import com.jallerio.yongcheuser.view.FileViewFrameLayout;

import java.io.File;

public class FileDisplayActivity extends BaseActivity {


    private FileViewFrameLayout fileView;
    private String filePath;
    /**
     * 0 means the name is relative to FilePathUtil.getAppFilePath(); any other value means it is
     * used as a full path.
     */
    private int nameType;

    public static void start(Activity activity, String fileName, String title, int nameType) {
        Intent it = new Intent(activity, FileDisplayActivity.class);
        it.putExtra("title", title);
        it.putExtra("file_name", fileName);
        it.putExtra("name_type", nameType);
        activity.startActivity(it);
    }

    private void deleteTempFile() {
        // Nothing is deleted for a null or empty path, and only an existing regular file is
        // removed, never a directory.
        if (TextUtils.isEmpty(filePath)) return;
        File fp = new File(filePath);
        if (fp.exists() && fp.isFile()) {
            fp.delete();
        }
    }

    @Override
    protected void initData() {
        filePath = baseBundle.getString("file_name");
        nameType = baseBundle.getInt("name_type");
        File file;
        if (nameType == 0) {
            // Example: a name of "a.pdf" with nameType 0 resolves to a.pdf inside the app file
            // directory.
            file = new File(FilePathUtil.getAppFilePath(), filePath);
        } else {
            file = new File(filePath);
        }
        fileView.displayFile(file);
    }

    @Override
    protected void initView() {
        initTitle(baseBundle.getString("title"));
        fileView = findViewById(R.id.file_frame_layout);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fileView != null) {
            fileView.onStopDisplay();
        }
        // After the old display is stopped, init() sets the screen up again so the file is shown
        // for the new configuration.
        init();
    }

    @Override
    protected void onDestroy() {
        // The display is stopped before the file is deleted.
        fileView.onStopDisplay();
        deleteTempFile();
        super.onDestroy();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_file_display);
        // An unspecified orientation lets the system rotate the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
