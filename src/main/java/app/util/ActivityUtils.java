package app.util;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
