// Stand-in for Pangle's (CSJ) ad manager, which is not served: makes the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdConfig getConfig() {
        return config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
