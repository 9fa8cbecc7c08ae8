/*
 * Streams a URL into a file with one shared OkHttp client and reports to a listener. download
 * builds the request on the caller's thread, and the body is copied on OkHttp's callback thread.
 * Progress, success and errors are posted to the main thread through a shared Handler.
 */
package com.ralvivik.fbdstore.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载。The file is fetched on OkHttp's background thread; every listener call comes on the
 * main thread.
 */
public class DownloadUtil {

    /**
     * One client is shared by every download, so the calls reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    /**
     * Downloads url into the file at path (replacing it). Progress is a percentage, reported each
     * time it changes; success hands back the path.
     */
    public static void download(String url, final String path, final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A URL the builder cannot parse is reported here, synchronously on the caller's
            // thread, unlike every other listener call, which is posted.
            listener.onDownloadError(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends the download; closing the response
                // releases its connection.
                if (!response.isSuccessful() || body == null) {
                    postError(listener, "下载失败(" + response.code() + ")");
                    response.close();
                    return;
                }
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    // The result of mkdirs is not checked; if the folder is still missing,
                    // FileOutputStream throws and the catch below reports it as an error.
                    parent.mkdirs();
                }
                // contentLength is -1 when the server sends no length; then no progress is posted,
                // only the final success.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps integer precision, e.g. 3,000,000
                            // of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                            final int progress = (int) (sum * 100 / total);
                            // Posting only when the percentage changes gives about one main-thread
                            // post per percent instead of one per 8 KB buffer.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    postError(listener, e.getMessage());
                    // Returning here skips the success post, while the finally block still closes
                    // the response.
                    return;
                } finally {
                    response.close();
                }
                // Success is posted only after both streams are closed, so the file is fully
                // written when the listener reads the path.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(path);
                    }
                });
            }
        });
    }

    private static void postError(final DownloadListener listener, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadError(msg);
            }
        });
    }

    public interface DownloadListener {
        /**
         * @param path the saved file
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 0-100
         */
        void onDownloadProgress(int progress);

        void onDownloadError(String msg);
    }
}
