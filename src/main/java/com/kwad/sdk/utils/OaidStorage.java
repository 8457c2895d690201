package com.kwad.sdk.utils;

import android.content.Context;

/**
 * The OAID kept between runs, in the SDK's preferences.
 */
public class OaidStorage {
    private static final String PREFS = "ksadsdk_pref";
    private static final String KEY = "oaid";

    public static String readOaid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void saveOaid(Context context, String oaid) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, oaid).apply();
    }
}
