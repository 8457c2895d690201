package com.kwad.sdk.core.log;

import android.util.Log;

/**
 * The Kuaishou SDK's log.
 */
public class KsLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printStackTrace(Throwable e) {
        Log.w("KsAdSDK", e);
    }
}
