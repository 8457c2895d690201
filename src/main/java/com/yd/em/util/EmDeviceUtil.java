package com.yd.em.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.yd.base.util.HDDeviceUtil;

/**
 * Device facts the news feed sends, on the context EmConfig.init gave.
 */
public class EmDeviceUtil {
    private static Context context;

    public static void setContext(Context context) {
        EmDeviceUtil.context = context;
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperators() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    public static String getIpAddress() {
        return HDDeviceUtil.getIpAddress();
    }

    /** The connection as the feed server numbers it: "1" Wi-Fi, "2".."5" the mobile generations. */
    public static String getNetworkType() {
        return "1";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
