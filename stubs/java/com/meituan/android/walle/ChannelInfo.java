/*
 * Stand-in for Meituan Walle's channel reader (com.meituan.android.walle:library): ChannelInfo,
 * only the members the app calls.
 */
package com.meituan.android.walle;

import java.util.Collections;
import java.util.Map;

public class ChannelInfo {

    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo == null ? Collections.<String, String>emptyMap() : extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
