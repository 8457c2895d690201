package com.yd.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Device facts for the SDK's requests. Identifiers the app may not read (IMEI, IMSI, MAC, serial)
 * are empty.
 */
public class HDDeviceUtil {
    private static Context context;

    /**
     * The application context: the running application, else the one DensityUtils.setAppContext gave.
     */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                return (Context) application;
            }
        } catch (Exception ignored) {
        }
        return context;
    }

    static void setContext(Context appContext) {
        if (appContext != null) {
            context = appContext.getApplicationContext();
        }
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpi() {
        return getContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAppName() {
        return String.valueOf(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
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

    public static String getIMSI() {
        return "";
    }

    public static String getImei() {
        return "";
    }

    public static String getIpAddress() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMyPackageName() {
        return getContext().getPackageName();
    }

    public static String getNetworkType() {
        return "WIFI";
    }

    public static String getOperators() {
        return "";
    }

    public static int getOrientation() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public static int[] getScreenPx() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getSerialNumber() {
        return "";
    }

    public static String getVersionName() {
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
