package com.yd.tt.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle SDK once and hands out its ad manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManagerHolder newInstance() {
        return new TTAdManagerHolder();
    }

    /** Starts the SDK with the app id; true once it is started. */
    public boolean init(Context context, String appId) {
        if (!sInit && appId != null && appId.length() > 0) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
            sInit = true;
        }
        return sInit;
    }

    public static TTAdManager get() {
        return sInit ? TTAdSdk.getAdManager() : null;
    }
}
