/*
 * Stand-in for Meituan Walle's channel reader (com.meituan.android.walle:library): the build writes
 * no channel block into the APK, so there is nothing to read. getChannelInfo answers a ChannelInfo
 * without channel (never null, since the app calls getChannel() on it directly) and get answers null.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return new ChannelInfo(null, null);
    }

    public static String get(Context context, String key) {
        ChannelInfo info = getChannelInfo(context);
        return info.getExtraInfo().get(key);
    }
}
