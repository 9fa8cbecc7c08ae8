/*
 * Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library), which no registry
 * serves: one update mission. executeMission shows the update's title and content in a dialog
 * and writes the mission to the log; nothing is downloaded. Turning down a forced update tells
 * the ForceUpdateListener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {

    private static final String TAG = "VersionChecker";

    private final UIData uiData;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        Log.i(TAG, "update mission: " + uiData.getTitle() + ", url=" + uiData.getDownloadUrl()
                + ", forceRedownload=" + forceRedownload);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                });
        builder.setCancelable(forceUpdateListener == null);
        builder.show();
    }
}
