package com.yd.config.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Screen and system facts the SDK lays its views out with.
 */
public class DeviceUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getMobileWidth() {
        return metrics().widthPixels;
    }

    public static int getMobileHeight() {
        return metrics().heightPixels;
    }

    /** The host app's package, from the context YdConfig.init gave. */
    public static String getMyPackageName() {
        return com.yd.config.ConfigLib.getInstance().getContext().getPackageName();
    }

    public static String getImei() {
        return com.yd.base.util.HDDeviceUtil.getImei();
    }

    public static String getAndroidID() {
        return com.yd.base.util.HDDeviceUtil.getAndroidID();
    }

    /** The system language as "zh-CN" style tag. */
    public static String getSysLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
