/*
 * Treats null, empty and whitespace-only strings alike as empty, so "  " gives true.
 */
package com.jallerio.yongcheuser.utils;

/**
 * 字符串处理、类型转换
 */

public class StringUtils {


    public static boolean isStrEmpty(String str) {
        if(str != null && !str.trim().equals("")) {
            return false;
        }
        return true;
    }
}
