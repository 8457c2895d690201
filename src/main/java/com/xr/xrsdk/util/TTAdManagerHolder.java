package com.xr.xrsdk.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts Pangle (CSJ) with the app id from the ad channel reply and hands out its ad manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId, String appName) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).appName(appName).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
