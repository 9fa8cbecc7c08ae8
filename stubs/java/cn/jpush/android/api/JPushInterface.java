/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves for Android: a plain
 * stand-in that lets the app start. No push service is reached.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
