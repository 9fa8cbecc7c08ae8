/*
 * Bound service whose binder starts a download through DownloadUtil and turns each listener
 * callback into a local broadcast: the saved path on success, an int progress while downloading,
 * and a message on error. Clients bind, call startDownload on the returned DownloadBinder, and
 * register LocalBroadcastManager receivers for the three action strings to follow the outcome.
 */
package com.ralvivik.fbdstore.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.utils.DownloadUtil;

public class DownloadService extends Service {

    /**
     * Created once per service instance, so every bind receives this same binder.
     */
    private DownloadBinder binder = new DownloadBinder();

    public DownloadService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class DownloadBinder extends Binder {

        public void startDownload(String url, String filePath){
            // This class keeps no record of started downloads; each call hands a fresh listener to
            // DownloadUtil and returns at once, and results arrive only as broadcasts.
            DownloadUtil.download(url, filePath, new DownloadUtil.DownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    Intent intent = new Intent("com.ralvivik.fdbstore.DOWNLOAD_SUCC");
                    intent.putExtra("intent_file_path", path);
                    // Sent through the application context's LocalBroadcastManager, so only
                    // receivers registered in this process with this exact action see it.
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onDownloadProgress(int progress) {
                    Intent intent = new Intent("com.ralvivik.fdbstore.DOWNLOADING");
                    // Receivers must read this extra as an int under the key used here.
                    intent.putExtra("intent_download_progress", progress);
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onDownloadError(String msg) {
                    Intent intent = new Intent("com.ralvivik.fdbstore.DOWNLOAD_FAIL");
                    intent.putExtra("intent_error_msg", msg);
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }
            });
        }
    }
}
