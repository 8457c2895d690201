// Stand-in for Pangle's (CSJ) SDK entry, which is not served: init keeps the configuration and
// getAdManager hands out the stand-in manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
