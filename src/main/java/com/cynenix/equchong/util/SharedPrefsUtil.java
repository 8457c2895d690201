package com.cynenix.equchong.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Small settings of the screens (the hot-city mode, the shop id), in the app's settings file. */
public class SharedPrefsUtil {
    private static final String NAME = "equchong_settings";

    private SharedPrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
