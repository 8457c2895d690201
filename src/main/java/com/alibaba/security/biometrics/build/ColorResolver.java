package com.alibaba.security.biometrics.build;

import android.graphics.Color;

/**
 * The theme's text colours by name; 0 for a name it has none for.
 */
public class ColorResolver {
    public static int getColor(String name) {
        if (BiometricsTheme.promptTextColor.equals(name)) {
            return Color.rgb(0x33, 0x33, 0x33);
        }
        if (BiometricsTheme.tipTextColor.equals(name)) {
            return Color.rgb(0x99, 0x99, 0x99);
        }
        return 0;
    }
}
