/*
 * Stand-in for Blankj AndroidUtilCode 1.17 (com.blankj:utilcode): DeviceUtils, only the members
 * the app calls.
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Settings.Secure.ANDROID_ID, or "" when the system has none. */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Build.MODEL without surrounding blanks, or "" when unknown. */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }
}
