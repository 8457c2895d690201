package com.cynenix.equchong.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache folders: their size, and clearing them (before an update is installed). */
public class CacheUtils {
    private CacheUtils() {
    }

    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? folderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                f.delete();
            }
        }
    }
}
