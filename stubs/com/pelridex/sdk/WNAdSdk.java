// Stand-in for the YLB (WN) ad SDK, which can't be had: its init entry and ad manager.
package com.pelridex.sdk;

public class WNAdSdk {
    private static final WNAdManager MANAGER = new WNAdManager();

    public static void initialize(WNAdConfig config) {
    }

    public static WNAdManager getAdManager() {
        return MANAGER;
    }
}
