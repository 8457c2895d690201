package app.util;

import android.app.Application;

/**
 * The application context, found through the running ActivityThread.
 */
public class AppContext {
    private static Application application;

    public static Application get() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                DevLogger.error("no application", e);
            }
        }
        return application;
    }
}
