/*
 * Static logging helpers that send messages to Android Log under the tag JadLog, at error or debug
 * level. Each method checks the shared static debugEnabled flag and stays silent while it is
 * false. Because the flag starts false, nothing is printed until setEnabled(true) is called.
 */
package app.util;

import android.util.Log;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

/**
 * JadLogger日志打印，仅在调试开关开启时候打印
 */
public class JadLogger {

    public static final String TAG="JadLog";
    /**
     * Off by default, and read by every logging method on each call.
     */
    public static boolean debugEnabled = false;

    static {
        Exist.started();
    }

    public JadLogger() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    /**
     * Switches output on or off for every later call to this class.
     */
    public static void setEnabled(boolean enabled) {
        Exist.started();
        debugEnabled = enabled;
    }

    public static void error(String msg) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (debugEnabled) {
            Log.e(TAG, msg);
        }
    }

    /**
     * The Throwable is passed through so that Log.e prints its stack trace after the message.
     */
    public static void error(String msg, Throwable e) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (debugEnabled) {
            Log.e(TAG, msg, e);
        }
    }

    public static void debug(String msg) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg, Throwable e) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (debugEnabled) {
            Log.d(TAG, msg, e);
        }
    }

    /**
     * The prefix is added to the tag, for example "JadLog:Net" for prefix "Net".
     */
    public static void debug(String prefix, String msg) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (debugEnabled) {
            Log.d(TAG+":"+prefix, msg);
        }
    }

}
