/*
 * Parses share content from JSON and shares it as a titled web link through a ShareAction on the
 * given platform. Only a completed share reaches the caller.
 */
package com.ralvivik.fbdstore.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.ralvivik.fbdstore.entity.order.ShareContentBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Shares a web link to the platform. json is a ShareContentBean (title, message, url), as built
     * by the screens or handed over by the H5 page.
     */
    public static void share(Activity activity, SHARE_MEDIA platform, String json, final ShareCallback callback) {
        // The json must parse as a ShareContentBean; a malformed string makes Gson throw here,
        // before anything is shared.
        ShareContentBean content = new Gson().fromJson(json, ShareContentBean.class);
        UMWeb web = new UMWeb(content.getShareUrl());
        web.setTitle(content.getShareTitle());
        web.setDescription(content.getShareMessage());
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // Only onResult reaches the callback; an error or a cancel ends silently,
                        // so callers get no call in those cases.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                })
                .share();
    }

    /**
     * Receives a call only when the platform reports the share done.
     */
    public interface ShareCallback {
        void onSuccess();
    }
}
