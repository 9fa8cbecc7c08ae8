/*
 * Stand-in for Umeng common (com.umeng.umsdk:common). The served 9.4.4 jar is built for dex
 * (class version 51 without stack map frames) and fails bytecode verification on any JVM, so it
 * cannot load under Robolectric. A plain stand-in that lets the app start; no analytics are sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
