/*
 * Stand-in for Blankj AndroidUtilCode 1.17 (com.blankj:utilcode), which no registry serves for the
 * android.support era. Only the members the app calls, written from its calls.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    /** The application given to init; the other util classes read it. */
    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }
}
