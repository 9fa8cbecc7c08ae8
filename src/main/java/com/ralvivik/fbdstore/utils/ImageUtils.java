package com.ralvivik.fbdstore.utils;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * Largest side a bitmap may have to be drawn by a hardware-accelerated view (the common GL
     * texture limit). Long goods-detail images go above it and would show blank.
     */
    private static final int MAX_SIDE = 4096;

    private ImageUtils() {
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, until neither side exceeds MAX_SIDE; a
     * bitmap already within the limit is handed back as is.
     */
    public static void processBitmap(Bitmap bitmap, BitmapCallback callback) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxSide = Math.max(width, height);
        if (maxSide <= MAX_SIDE) {
            callback.onBitmapReady(bitmap);
            return;
        }
        float scale = (float) MAX_SIDE / maxSide;
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        callback.onBitmapReady(Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true));
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
