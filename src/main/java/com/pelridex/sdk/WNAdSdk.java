package com.pelridex.sdk;

/**
 * The WN ad SDK's settings: whether it runs in debug mode (the ad's source is shown then).
 */
public class WNAdSdk {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }
}
