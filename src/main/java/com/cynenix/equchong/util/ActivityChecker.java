package com.cynenix.equchong.util;

import android.app.Activity;

/** Whether a screen can still be used for dialogs and image loads. */
public class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isDestroyed(activity);
    }
}
