package com.yd.base.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversions on the context the task centre set (else the system's metrics).
 */
public class DensityUtils {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    private static float density() {
        return appContext != null ? appContext.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / density() + 0.5f);
    }
}
