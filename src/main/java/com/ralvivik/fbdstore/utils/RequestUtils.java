package com.ralvivik.fbdstore.utils;

import com.google.gson.Gson;
import com.ralvivik.fbdstore.base.App;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every request's JSON body is the common params with the caller's keys over them.
 */
public class RequestUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static final Gson GSON = new Gson();

    private RequestUtils() {
    }

    public static RequestBody toRequestBody(Map<String, Object> params) {
        Map<String, Object> body = new HashMap<>(App.getCommonRequestParams());
        body.putAll(params);
        return RequestBody.create(JSON, GSON.toJson(body));
    }

    public static RequestBody toRequestBody() {
        return toRequestBody(Collections.<String, Object>emptyMap());
    }

    /**
     * One multipart file part per path, in the paths' order, each named "file" with its file
     * name (the key form a @PartMap needs to send a filename).
     */
    public static Map<String, RequestBody> toFileParts(List<String> paths) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String path : paths) {
            File file = new File(path);
            parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(FILE, file));
        }
        return parts;
    }
}
