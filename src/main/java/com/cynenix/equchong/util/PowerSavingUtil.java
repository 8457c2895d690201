package com.cynenix.equchong.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The screen brightness that power saving lowers (0..255, 120 when unknown) and the automatic
 * brightness mode that power saving turns off. Writing needs the WRITE_SETTINGS grant.
 */
public class PowerSavingUtil {
    public static int getPowerSavingTime(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
    }

    public static void setPowerSavingTime(Context context, int brightness) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static boolean isPowerSavingEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void setPowerSavingEnabled(Context context, boolean automatic) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                automatic ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
}
