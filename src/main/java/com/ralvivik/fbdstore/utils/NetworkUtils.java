/*
 * Checks connectivity through the system ConnectivityManager's active network.
 */
package com.ralvivik.fbdstore.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this is null, which also counts as offline.
        return info != null && info.isConnected();
    }
}
