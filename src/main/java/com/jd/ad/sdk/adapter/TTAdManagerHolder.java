/*
 * Initializes the third-party ad SDK once per process and hands out its ad manager only after that
 * succeeds. safeInit or initSdk build a configuration from the app label and the given app id, and
 * getAdManager depends on the shared initialized flag they set.
 */
package com.jd.ad.sdk.adapter;

import app.util.DevLogger;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns without throwing, so a failed init leaves it false and
     * the next call retries.
     */
    public static boolean initialized;

    /**
     * Initializes the SDK if a context is given.
     */
    public static void safeInit(Context context, String appId) {
        if (context == null) {
            return;
        }
        initSdk(context, appId);
    }

    public static void initSdk(Context context, String appId) {
        try {
            if (!initialized) {
                TTAdSdk.init(context, buildConfig(context, appId));
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Failures are logged and swallowed, so callers must check initialized rather than
            // expect an exception.
            DevLogger.error("》》》》》》InitFail：  " + e.getMessage());
        }
    }

    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            // Throws instead of returning null, so callers check initialized first.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    /**
     * Checks whether the TTAdConfig classes are present.
     */
    public static boolean isSdkAvailable() {
        boolean available = false;
        try {
            // Catches Throwable because a missing class can raise ClassNotFoundException or a
            // linkage error; true needs both classes.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig");
            Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
            available = true;
        } catch (Throwable e) {
        }
        return available;
    }

    public static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder().appId(appId)
                .useTextureView(true)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .allowShowPageWhenScreenLock(false)
                .supportMultiProcess(false)
                .debug(true)
                .build();
    }

}
