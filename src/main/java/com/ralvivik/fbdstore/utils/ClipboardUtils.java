package com.ralvivik.fbdstore.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralvivik.fbdstore.base.App;

/**
 * 剪贴板工具
 */
public class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
