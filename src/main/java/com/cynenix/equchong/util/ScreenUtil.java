package com.cynenix.equchong.util;

import android.content.Context;

/**
 * Screen sizes: the status bar's height and the screen's width, in pixels.
 */
public class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
