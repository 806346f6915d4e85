// Stand-in for Tencent Bugly's com.tencent.bugly.beta.Beta. There is no upgrade server, so no
// upgrade is ever found: getUpgradeInfo stays null and checkUpgrade shows nothing.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static boolean autoCheckUpgrade = true;
    public static long initDelay;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    /** Set only when an upgrade has been found, which never happens here. */
    private static UpgradeInfo upgradeInfo;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        // No upgrade source exists, so the check finds nothing and upgradeInfo stays null.
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
