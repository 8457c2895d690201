package com.cynenix.equchong.util;

import android.content.res.Resources;

/** Density-independent pixels to pixels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
