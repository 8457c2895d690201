package com.huawei.updatesdk.support.common;

/**
 * A storage place of the update SDK: its path, its free and total bytes and its kind.
 */
public class StorageInfo {
    public enum StorageType {
        INNER_SDCARD, SYSTEM_STORAGE
    }

    private String path;
    private long availableSize;
    private long totalSize;
    private StorageType storageType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getAvailableSize() {
        return availableSize;
    }

    public void setAvailableSize(long availableSize) {
        this.availableSize = availableSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }
}
