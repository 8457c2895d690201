package common.support.util.log.core;

import android.util.Log;

/**
 * The liveness SDK's log (its callers name it under several packages; this is the one class).
 */
public class ErrorLogger {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void logError(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
