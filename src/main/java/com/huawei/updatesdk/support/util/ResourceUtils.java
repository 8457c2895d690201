/*
 * Looks up resource ids by name and type (string, layout, drawable, color, id) in the app's own
 * package. Every public getter goes through getIdentifier. That method keeps the Resources and
 * package name from the first Context it receives in static fields, and later calls reuse them
 * whatever Context they pass.
 */
package com.huawei.updatesdk.support.util;

import android.content.Context;
import android.content.res.Resources;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public final class ResourceUtils {
    /**
     * Both fields are set by the first call that needs them and are never refreshed.
     */
    private static String cachedPackageName;
    private static Resources cachedResources;

    static {
		Exist.started();
    }

    private static int getIdentifier(Context context, String str, String type) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        if (cachedResources == null) {
            cachedResources = context.getResources();
        }
        // Resources.getIdentifier returns 0 when no resource matches, so an unknown name gives 0
        // to the caller.
        return cachedResources.getIdentifier(str, type, getCachedPackageName(context));
    }

    private static String getCachedPackageName(Context context) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        if (cachedPackageName == null) {
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }

    /**
     * StorageUtils.formatSize uses this to find its upsdk_storage_utils text.
     */
    public static int getStringId(Context context, String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        return getIdentifier(context, str, "string");
    }

    public static int getLayoutId(Context context, String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        return getIdentifier(context, str, "layout");
    }

    public static int getDrawableId(Context context, String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        return getIdentifier(context, str, "drawable");
    }

    public static int getColorId(Context context, String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        return getIdentifier(context, str, "color");
    }

    public static int getIdResId(Context context, String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        return getIdentifier(context, str, "id");
    }
}
