package com.yd.config.utils;

import com.yd.base.util.HDDeviceUtil;

/**
 * Device facts the SDK's entry points use.
 */
public class DeviceUtil {

    /** The host app's package. */
    public static String getMyPackageName() {
        return HDDeviceUtil.getMyPackageName();
    }

    public static int dip2px(float dp) {
        return HDDeviceUtil.dip2px(dp);
    }

    public static String getImei() {
        return HDDeviceUtil.getImei();
    }

    public static String getAndroidID() {
        return HDDeviceUtil.getAndroidID();
    }
}
