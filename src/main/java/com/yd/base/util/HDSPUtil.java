package com.yd.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yd.config.ConfigLib;

/**
 * The task centre's stored values (its own preferences file), on the context YdConfig.init gave.
 */
public class HDSPUtil {
    private static HDSPUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private HDSPUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("yd_hd_data", Context.MODE_PRIVATE);
    }

    /** The store of the context YdConfig.init gave last (a new init brings its own file). */
    public static synchronized HDSPUtil getInstance() {
        Context context = ConfigLib.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new HDSPUtil(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
