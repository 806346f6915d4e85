// Stand-in for the Baidu Map SDK class com.baidu.mapapi.SDKInitializer: nothing to initialise, records nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
