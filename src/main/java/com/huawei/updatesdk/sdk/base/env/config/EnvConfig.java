package com.huawei.updatesdk.sdk.base.env.config;

/**
 * The update SDK's environment: the storage mode (0 the app's own files, else the shared volume).
 */
public class EnvConfig {
    private static int storageMode;

    public static int getStorageMode() {
        return storageMode;
    }

    public static void setStorageMode(int mode) {
        storageMode = mode;
    }
}
