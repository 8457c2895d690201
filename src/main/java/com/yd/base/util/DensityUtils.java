package com.yd.base.util;

import android.content.Context;

/**
 * dp and px conversions on the application's display.
 */
public class DensityUtils {

    public static void setAppContext(Context context) {
        HDDeviceUtil.setContext(context);
    }

    public static int dip2px(float dpValue) {
        return HDDeviceUtil.dip2px(dpValue);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / HDDeviceUtil.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
