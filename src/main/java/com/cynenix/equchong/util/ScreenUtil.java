package com.cynenix.equchong.util;

import android.content.Context;

/** Screen sizes. */
public class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
