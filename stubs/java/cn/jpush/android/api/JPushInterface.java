// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. No push server is reached:
// each call only records the state it sets in the static fields below.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Last value given to setDebugMode. */
    public static boolean debugMode;
    /** True once init has run. */
    public static boolean initialized;
    /** The alias set by setAlias, or null when none is set or it was deleted. */
    public static String alias;
    /** Sequence number of the last setAlias or deleteAlias call. */
    public static int lastSequence;
    /** True between stopPush and the next resumePush. */
    public static boolean pushStopped;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
