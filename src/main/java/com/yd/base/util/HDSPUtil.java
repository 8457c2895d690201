package com.yd.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file, opened on the application's context.
 */
public class HDSPUtil {
    private static HDSPUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private HDSPUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("yd_base_sp", Context.MODE_PRIVATE);
    }

    /** The preferences of the running application (made again when the application changed). */
    public static synchronized HDSPUtil getInstance() {
        Context context = HDDeviceUtil.getContext();
        if (instance == null || instance.context != context) {
            instance = new HDSPUtil(context);
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
