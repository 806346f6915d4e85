/*
 * Converts dp to whole pixels by the context's display density.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入到整数像素
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
