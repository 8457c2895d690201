package com.yd.config.utils;

import android.content.Context;

/**
 * Holds the device's OAID. The OAID SDK is not part of this build, so the id stays empty and the
 * SDK's requests go without it.
 */
public class OaidUtils {
    public static String oaid = "";

    public static void init(Context context) {
        LogcatUtil.d("YdSDK-Oaid", "init, no OAID provider in this build");
    }
}
