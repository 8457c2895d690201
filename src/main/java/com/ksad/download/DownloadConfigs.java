package com.ksad.download;

import java.io.File;

/**
 * The download settings in force and the download directory.
 */
public class DownloadConfigs {
    private static DownloadConfig config;
    static File dir;

    public static void setConfig(DownloadConfig c) {
        config = c;
    }

    public static DownloadConfig getConfig() {
        return config;
    }

    public static String getDownloadDir() {
        return dir == null ? null : dir.getAbsolutePath();
    }
}
