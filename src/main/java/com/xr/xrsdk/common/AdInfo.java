package com.xr.xrsdk.common;

/**
 * News settings from the simplenews/find reply, shared by the news screens, and the SDK's server.
 */
public class AdInfo {
    public static String SDK_NEWS_DETAIL_DOMAIN = "";
    public static String SDK_NEWS_DETAIL_URLKEY = "";
    public static String SDK_NEWS_DETAIL_API_URL = "";
    /** Seconds of reading that earn a reward. */
    public static int REWARD_TIME = 30;
    public static int SCREEN_WIDTH = 360;
    public static boolean IS_SDK = true;
    public static boolean IS_REWARD = false;

    /**
     * The SDK's own server: the system property "xr.server", else the app's server setting
     * "equchong.server" (the server replacement on this machine, in a run here).
     */
    public static String server() {
        return System.getProperty("xr.server", System.getProperty("equchong.server", "http://127.0.0.1:18080"));
    }
}
