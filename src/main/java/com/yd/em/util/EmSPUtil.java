package com.yd.em.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yd.em.http.EmResponseCall;

/**
 * The news feed's stored values (its own preferences file).
 */
public class EmSPUtil {
    private static EmSPUtil instance;
    private final SharedPreferences preferences;

    private EmSPUtil(Context context) {
        preferences = context.getSharedPreferences("yd_em_data", Context.MODE_PRIVATE);
    }

    public static synchronized EmSPUtil getInstance() {
        if (instance == null) {
            instance = new EmSPUtil(EmResponseCall.getContext());
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
