/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry serves: one share. No
 * platform app is reached: share() writes what would be shared to the log and reports success.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String TAG = "UMShare";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Log.i(TAG, "share to " + platform + ": text=" + text
                + (web == null ? "" : ", url=" + web.toUrl() + ", title=" + web.getTitle()
                + ", description=" + web.getDescription()));
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
