package com.umeng.socialize.utils;

import android.util.Log;

/**
 * The share SDK's log.
 */
public class SLog {
    public static final String TAG = "umengsocial";

    public static void E(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
