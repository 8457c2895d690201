package com.cynenix.equchong.util;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixels on the system's display, and the screen width. */
public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
