package evvitra.cn.base.utils;

import android.util.Log;

import evvitra.cn.base.core.EvvitraBaseADManager;

/**
 * The SDK's log: debug lines only while the SDK's debug flag is on, always for errors kept short.
 */
public class AppUtil {

    public static void log(String tag, String message) {
        if (EvvitraBaseADManager.isSDKDebug()) {
            Log.e(tag, String.valueOf(message));
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }
}
