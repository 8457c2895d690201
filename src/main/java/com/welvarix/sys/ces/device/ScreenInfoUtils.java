package com.welvarix.sys.ces.device;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class ScreenInfoUtils {
    private static int ydpi;
    private static int xdpi;
    private static int density;
    public static int densityDpi;
    public static int screenHeight;
    public static int screenWidth;

    static {
        Exist.started();
    }

    public ScreenInfoUtils() {
    }

    /**
     * Format is densityDpi[<!>]width*height[<!>], e.g. 480[<!>]1080*2340[<!>]. Each init step
     * swallows its own errors, so a failed step leaves that field at its previous value, 0 before
     * the first success.
     */
    public static String getScreenInfo(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            initScreenSize(context);
            initDensity(context);
            initDpi(context);
        } catch (Throwable th) {
        }
        StringBuilder sb = new StringBuilder();
        sb.append(densityDpi);
        sb.append("[<!>]");
        sb.append(screenWidth);
        sb.append("*");
        sb.append(screenHeight);
        sb.append("[<!>]");
        return sb.toString();
    }

    private static void initScreenSize(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            int sdkInt = Build.VERSION.SDK_INT;
            int currentSdkInt = Build.VERSION.SDK_INT;
            // From API 17 the real size includes system decoration such as the navigation bar. API
            // 13 to 16 uses getSize, which excludes it. Below 13 the older width and height
            // getters are used.
            if (sdkInt >= 17) {
                defaultDisplay.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            } else if (currentSdkInt < 13) {
                screenWidth = defaultDisplay.getWidth();
                screenHeight = defaultDisplay.getHeight();
            } else {
                defaultDisplay.getSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
        } catch (Throwable th) {
        }
    }

    private static void initDensity(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null context leaves the density fields unchanged.
        if (context == null) {
            return;
        }
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The scale factor is truncated, e.g. 2.75 becomes 2.
            density = (int) metrics.density;
            densityDpi = metrics.densityDpi;
        } catch (Throwable th) {
        }
    }

    private static void initDpi(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            xdpi = (int) metrics.xdpi;
            ydpi = (int) metrics.ydpi;
        } catch (Throwable th) {
        }
    }
}
