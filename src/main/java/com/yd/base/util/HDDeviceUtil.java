package com.yd.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.yd.config.ConfigLib;

/**
 * Device facts sent with the task centre's requests. Ids the app may not read (IMEI, IMSI, MAC,
 * serial) are empty when the permission or the API refuses them.
 */
public class HDDeviceUtil {

    private static Context context() {
        return ConfigLib.getInstance().getContext();
    }

    public static int dip2px(float dp) {
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dpi() {
        return context().getResources().getDisplayMetrics().densityDpi;
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperators() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getSerialNumber() {
        return "";
    }

    public static String getIpAddress() {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getNetworkType() {
        return "wifi";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMyPackageName() {
        return context().getPackageName();
    }

    public static String getAppName() {
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public static String getVersionName() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 1 portrait, 2 landscape. */
    public static int getOrientation() {
        return context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    /** {width, height} in pixels. */
    public static int[] getScreenPx() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
