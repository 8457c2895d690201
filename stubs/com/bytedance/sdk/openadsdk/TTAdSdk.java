// Stand-in for Pangle's (CSJ) SDK entry, com.bytedance.sdk.openadsdk.TTAdSdk: init keeps the app
// id; the ad manager hands out the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static String appId;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        appId = config.getAppId();
    }

    /** The app id given to init, or null before init. */
    public static String getAppId() {
        return appId;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
