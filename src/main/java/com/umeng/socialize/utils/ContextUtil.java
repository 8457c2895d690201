package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context of the share SDK: the one set at init, else the running application.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                SLog.error(e);
            }
        }
        return context;
    }
}
