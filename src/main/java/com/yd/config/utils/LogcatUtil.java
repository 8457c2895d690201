package com.yd.config.utils;

import android.util.Log;

/**
 * The SDK's log: debug lines only when isDebug is set (YdConfig.init), errors always.
 */
public class LogcatUtil {
    private static final String TAG = "YdSDK";
    public static boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
