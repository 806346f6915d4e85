/*
 * Logging calls do nothing; only showError produces output, printing the throwable's stack trace.
 */
package com.jallerio.yongcheuser.utils;

/**
 * 日志工具，当前不输出日志
 */
public class Ulog {
    public static void show(String msg){
    }
    /**
     * These methods write nothing out.
     */
    public static void e(Object msg,Object val){
    }
    public static void w(Object msg,Object val){
    }
    public static void i(Object msg,Object val){
    }
    public static void d(Object msg,Object val){
    }
    public static void v(Object msg,Object val){
    }
    public static void showError(Throwable msg){
        msg.printStackTrace();
    }
    public static void ulog(Object msg, Class<?> cls){
    }

}
