package com.cynenix.equchong.util;

import android.app.Activity;

/** Whether a screen can still show things. */
public class ActivityChecker {
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isDestroyed(activity);
    }
}
