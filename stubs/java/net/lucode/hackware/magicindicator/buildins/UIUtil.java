// Stand-in for the MagicIndicator library's net.lucode.hackware.magicindicator.buildins.UIUtil:
// screen width and dp-to-pixel conversion from the context's display metrics.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
