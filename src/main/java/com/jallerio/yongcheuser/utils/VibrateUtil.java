/*
 * Starts and cancels device vibration through the system Vibrator service. Both Vibrate overloads
 * keep the fetched service in vib so stop can cancel it; before any Vibrate call stop does
 * nothing, while virateCancle fetches the service itself and works at any time.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    // 定义震动
    private static Vibrator vib;

    /**
     * @param vibrate_time 震动时间（毫秒）
     */
    public static void Vibrate(Context context, long vibrate_time) {
        vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(vibrate_time);
    }

    public static void stop() {
        if (vib != null) {
            vib.cancel();
        }
    }

    public static void virateCancle(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    /**
     * 震动
     * @param pattern 格式 延时时间，震动时间，震动时间，震动时间.....
     * @param isRepeat true循环震动，false不循环
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 1 loops from the first vibration onward, skipping the initial delay; e.g.
        // {100,200,300} waits 100 ms once, then alternates 200 on and 300 off. Index -1 plays the
        // pattern once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
