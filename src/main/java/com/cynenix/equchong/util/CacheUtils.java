package com.cynenix.equchong.util;

import android.content.Context;

import java.io.File;

/** Size of the app's cache folders, for display. */
public class CacheUtils {
    public static String getCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        }
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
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
}
