package app.util;

import android.app.Application;

/**
 * The running application, found through the ActivityThread.
 */
public class AppContext {
    public static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            DevLogger.error("no application", e);
            return null;
        }
    }
}
