package com.jallerio.yongcheuser.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class FastClickUtils {

    /**
     * 两次点击之间的最短间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Time of the last click that was let through. It starts one interval in the past so that the
     * very first click always counts.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when at least MIN_CLICK_DELAY_TIME has passed since the last accepted click; the click
     * is then remembered. A second tap inside the interval returns false and is not remembered.
     * The clock is SystemClock.uptimeMillis.
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.uptimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
