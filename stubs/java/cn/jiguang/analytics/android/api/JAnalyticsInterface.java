/*
 * Stand-in for JAnalytics (cn.jiguang.sdk:janalytics), which no registry serves: a plain stand-in
 * that lets the app start. No statistics are sent.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static String channel;

    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setChannel(Context context, String channelName) {
        channel = channelName;
    }
}
