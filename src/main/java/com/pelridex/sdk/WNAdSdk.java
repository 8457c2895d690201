package com.pelridex.sdk;

/**
 * The WN ad SDK's settings: whether it runs in debug mode (the ad's source is shown then).
 */
public class WNAdSdk {
    private static final WNAdManager MANAGER = new WNAdManager();
    private static boolean debug;

    public static void initialize(WNAdConfig config) {
    }

    public static WNAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }
}
