package com.ralvivik.fbdstore.utils;

import android.widget.Toast;

import com.ralvivik.fbdstore.base.App;

/**
 * Short toasts on the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
