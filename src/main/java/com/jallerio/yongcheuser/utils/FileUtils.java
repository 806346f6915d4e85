package com.jallerio.yongcheuser.utils;

/**
 * 文件相关工具
 */
public class FileUtils {

    /**
     * 获取文件扩展名（不含点，小写），例如 "报告.PDF" 得到 "pdf"。
     * Returns "" for a null name, a name without a dot, or a name ending in a dot.
     */
    public static String getFileType_common(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }
}
