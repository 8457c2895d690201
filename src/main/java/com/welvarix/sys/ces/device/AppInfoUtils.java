package com.welvarix.sys.ces.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class AppInfoUtils {
    public AppInfoUtils() {
    }

    @SuppressLint("PrivateApi")
    public static Activity getCurrentActivity() {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Activity currentActivity = null;
        try {
            Class clsActivityThread = Class.forName("android.app.ActivityThread");
            Object objActivityThread = clsActivityThread.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            if (objActivityThread == null) {
                int sdkInt = Build.VERSION.SDK_INT;
            }
            // If currentActivityThread returned null, reading this instance field throws, and the
            // catch turns that into a null result.
            Field declaredField = clsActivityThread.getDeclaredField("mActivities");
            declaredField.setAccessible(true);
            int sdkVersion = Build.VERSION.SDK_INT;
            // From API 19 the field is read as an ArrayMap, before that as a HashMap. Both are
            // Maps, so only the cast differs.
            Map map = (sdkVersion >= 19) ? (ArrayMap) declaredField.get(objActivityThread) : (HashMap) declaredField.get(objActivityThread);
            if (map.size() < 1) {
                return null;
            }
            // The first activity record that is not paused holds the foreground activity.
            for (Object activityRecord : map.values()) {
                Class<?> activityClass = activityRecord.getClass();
                // A record class without "paused" or "activity" throws here, which ends the whole
                // search with null.
                Field pausedField = activityClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentActivity;
    }

    /**
     * Never returns null. A null context or a failing lookup gives "", and any other name is
     * trimmed.
     */
    public static String getPackageName(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String name;
        try {
            name = context.getPackageName();
        } catch (Throwable th) {
            name = "";
        }
        return name != null ? name.trim() : "";
    }

    /**
     * Returns 0 when the lookup fails, for example with a null context or an unknown package.
     */
    public static int getVersionCode(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable th) {
        }
        return versionCode;
    }

    @SuppressLint("PrivateApi")
    public static Application getCurrentApplication() {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Application application = null;
        try {
            Class clsActivityThread = Class.forName("android.app.ActivityThread");
            return (Application) clsActivityThread.getMethod("currentApplication", new Class[0]).invoke(null, null);
        } catch (Throwable th) {
            return application;
        }
    }

    /**
     * The following path getters all return "" on a null result or any failure, and otherwise
     * return the path trimmed.
     */
    public static String getExternalStoragePath() {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String absolutePath = null;
        try {
            absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable th) {
        }
        return absolutePath == null ? "" : absolutePath.trim();
    }

    public static String getFilesDirPath(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String absolutePath = "";
        try {
            absolutePath = context.getFilesDir().getAbsolutePath();
        } catch (Throwable th) {
        }
        return absolutePath != null ? absolutePath.trim() : "";
    }

    public static String getDataDirectoryPath() {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String path = null;
        try {
            path = Environment.getDataDirectory().getPath();
        } catch (Throwable th) {
        }
        return path == null ? "" : path.trim();
    }

    public static String getApkPath(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String sourceDir = "";
        try {
            sourceDir = context.getApplicationInfo().sourceDir;
        } catch (Throwable th) {
        }
        return sourceDir != null ? sourceDir.trim() : "";
    }
}
