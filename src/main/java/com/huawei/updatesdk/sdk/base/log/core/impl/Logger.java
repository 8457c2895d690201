package com.huawei.updatesdk.sdk.base.log.core.impl;

import android.util.Log;

/**
 * The update SDK's log.
 */
public class Logger {
    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
