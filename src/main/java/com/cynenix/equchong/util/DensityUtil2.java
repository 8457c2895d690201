package com.cynenix.equchong.util;

/** dp to pixels (the same as DensityUtil's). */
public class DensityUtil2 {
    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
