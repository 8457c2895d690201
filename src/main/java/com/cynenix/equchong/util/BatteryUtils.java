package com.cynenix.equchong.util;

import android.content.Context;

/** The battery's design capacity. */
public class BatteryUtils {
    /** The capacity in mAh as the system's power profile gives it, or "未知" where it gives none. */
    public static String getBatteryCapacity(Context context) {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            double capacity = (Double) profileClass.getMethod("getBatteryCapacity").invoke(profile);
            if (capacity > 0) {
                return (int) capacity + "mAh";
            }
        } catch (Exception | LinkageError e) {
            LogUtil2.e("BatteryUtils", e.toString());
        }
        return "未知";
    }
}
