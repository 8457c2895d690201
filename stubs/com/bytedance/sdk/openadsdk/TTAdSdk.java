// Stand-in for ByteDance Pangle ad SDK, not served: started once with an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
