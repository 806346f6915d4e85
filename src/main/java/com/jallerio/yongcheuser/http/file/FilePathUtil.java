/*
 * Resolves absolute paths of the app's internal and external storage directories through
 * BaseApplication.appContext, and recreates an empty file at a given path; the getters throw if
 * appContext is still null.
 */
package com.jallerio.yongcheuser.http.file;

import com.jallerio.yongcheuser.base.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * 生成路径
 * publicDirectoryName公用目录名称:
 * DIRECTORY_ALARMS  DIRECTORY_DCIM   DIRECTORY_DOWNLOADS  DIRECTORY_MUSIC  DIRECTORY_MOVIES
 * DIRECTORY_NOTIFICATIONS DIRECTORY_PICTURES  DIRECTORY_PODCASTS  DIRECTORY_RINGTONES
 * 上面这些类别相当于系统相册，录音等对应目录有一些关联
 */
public class FilePathUtil {

    /**
     * 新建文件，已存在则先删除
     */
    public static String recreateFile(String path) throws IOException {
        // 判断目录是否存在，没有则创建
        File file = new File(path);
        // getParentFile() returns null for a bare file name with no directory part, so such a path
        // throws here.
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        // Deleting first discards any old content, so createNewFile below always starts an empty
        // file.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file.getAbsolutePath();
    }

    /**
     * 获取当前缓存路径
     */
    public static String getAppCachePath() {
        return BaseApplication.appContext.getCacheDir().getAbsolutePath();
    }

    /**
     * 获取当前文件路径
     */
    public static String getAppFilePath() {
        return BaseApplication.appContext.getFilesDir().getAbsolutePath();
    }

    /**
     * 专属缓存路径
     */
    public static String getExternalCachePath() {
        // getExternalCacheDir returns null when shared storage is unavailable, which throws here.
        return BaseApplication.appContext.getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 专属文件路径
     */
    public static String getExternalFilePath(String type) {
        // type is a directory type such as DIRECTORY_PICTURES, or null for the root of the app's
        // external files directory.
        return BaseApplication.appContext.getExternalFilesDir(type).getAbsolutePath();
    }

    /**
     * SD中专属缓存路径
     */
    public static String getSDCardFilePath() {
        // Yields the same directory as getExternalCachePath.
        return BaseApplication.appContext.getExternalCacheDir().getAbsolutePath();
    }
}
