/*
 * Loads a text asset, such as a JSON file, into one String for parsing.
 */
package com.ralvivik.fbdstore.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads a file from assets (e.g. "area.json") into one String. An unreadable file gives "".
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined with nothing between them;
                // that suits JSON, but multi-line text loses its breaks.
                builder.append(line);
            }
        } catch (IOException e) {
            // On failure the error is only printed, and whatever was read before it is returned.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
