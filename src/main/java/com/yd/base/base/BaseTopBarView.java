package com.yd.base.base;

import android.graphics.Color;

import com.yd.base.helper.HDBaseDataStorage;

/**
 * The top bar's look: whether the master colour is light, so the bar's text goes dark on it.
 */
public class BaseTopBarView {

    public static boolean isLightColor() {
        int color = Color.parseColor(HDBaseDataStorage.getInstance().getMasterColor());
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 192;
    }
}
