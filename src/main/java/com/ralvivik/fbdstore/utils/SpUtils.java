package com.ralvivik.fbdstore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name, one instance per file. getInstance() uses the app's own file.
 */
public class SpUtils {

    private static final Map<String, SpUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SpUtils(String name) {
        sp = App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        return getInstance(Constants.AppConstants.appName);
    }

    public static synchronized SpUtils getInstance(String name) {
        SpUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SpUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    /**
     * An absent key gives "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * With isCommit the value is written to disk before this returns (needed before the process
     * exits); otherwise it is written in the background.
     */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
