/*
 * Finds a directory for the app's cache files and reports its free and total bytes.
 * getAppCacheStorage picks either a files folder on the first non-removable, non-USB storage
 * volume (below Android N, when EnvConfig's storage mode is nonzero) or the app's internal files
 * directory. It builds a StorageInfo from StatFs readings and then makes sure the folder exists.
 * Volume discovery uses reflection on StorageManager and StorageVolume and is shared with
 * getCachePaths, which builds its one-entry path list on the first call and keeps it in a static
 * field.
 */
package com.huawei.updatesdk.support.common;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.huawei.updatesdk.sdk.base.env.config.EnvConfig;
import com.huawei.updatesdk.sdk.base.log.core.impl.Logger;
import com.huawei.updatesdk.sdk.service.app.AppContextHolder;
import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class StorageManage {
    /**
     * Built on the first getCachePaths call from the app context of that moment, then reused
     * unchanged by later calls.
     */
    private static String[] cachePaths;

    static {
		Exist.started();
    }

    private static long availableBytes(String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        StatFs statFs;
        long blockSize;
        long availableBlocks;
        // StatFs throws IllegalArgumentException for a path it cannot read, and this method then
        // reports 0 bytes instead of failing.
        try {
            statFs = new StatFs(str);
        } catch (IllegalArgumentException e) {
            Logger.error("StorageManage", "path error", e);
            statFs = null;
        }
        if (statFs == null) {
            return 0L;
        }
        // API 18 added the long getters. Older releases have only int getters, whose results widen
        // to long on assignment, so the product below is computed in long arithmetic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        // For example, 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes,
        // which is more than an int can hold.
        return availableBlocks * blockSize;
    }

    public static StorageInfo getAppCacheStorage() {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        StorageInfo storageInfo;
        Context context = AppContextHolder.getInstance().getContext();
        // External storage is used only below N and only with a nonzero storage mode; every other
        // case uses the internal files directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && EnvConfig.getStorageMode() != 0) {
            storageInfo = buildExternalStorage(context);
        } else {
            storageInfo = buildInternalStorage(context);
        }
        // TextUtils.isEmpty is also true for null, so a StorageInfo whose path was never set ends
        // here with a null result.
        if (TextUtils.isEmpty(storageInfo.getPath())) {
            return null;
        }
        // The stored path gets a trailing separator, e.g. /data/user/0/pkg/files becomes
        // /data/user/0/pkg/files/. The sizes were already measured on the path without it.
        String str = storageInfo.getPath() + File.separator;
        storageInfo.setPath(str);
        File file = new File(str);
        // Returns null only when the directory is missing and cannot be created.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        // setExecutable(true, false) grants execute permission to every user, not only the owner.
        // A refusal is only logged, and the StorageInfo is still returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !file.setExecutable(true, false)) {
            Logger.warn("StorageManage", "can not set Executeable to AppCache");
        }
        return storageInfo;
    }

    private static StorageInfo buildExternalStorage(Context context) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        String findExternalVolumePath = findExternalVolumePath(context);
        // The path has the form <volume>/<package>/files.
        File file = new File(findExternalVolumePath + File.separator + context.getPackageName() + File.separator + "files");
        // A failed mkdirs is only logged. The sizes below are still read, and if StatFs rejects
        // the path the size helpers give 0.
        if (!file.exists() && !file.mkdirs()) {
            Logger.warn("StorageManage", "failed to create file.");
        }
        StorageInfo storageInfo = new StorageInfo();
        String absolutePath = file.getAbsolutePath();
        storageInfo.setAvailableSize(availableBytes(absolutePath));
        storageInfo.setTotalSize(totalBytes(absolutePath));
        storageInfo.setPath(absolutePath);
        storageInfo.setStorageType(StorageInfo.StorageType.INNER_SDCARD);
        return storageInfo;
    }

    private static StorageInfo buildInternalStorage(Context context) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        File filesDir = context.getFilesDir();
        StorageInfo storageInfo = new StorageInfo();
        // Without a files directory only the type is set and the path is never set here, so
        // getAppCacheStorage's empty-path check decides the result.
        if (filesDir != null) {
            String absolutePath = filesDir.getAbsolutePath();
            storageInfo.setAvailableSize(availableBytes(absolutePath));
            storageInfo.setTotalSize(totalBytes(absolutePath));
            storageInfo.setPath(absolutePath);
        }
        storageInfo.setStorageType(StorageInfo.StorageType.SYSTEM_STORAGE);
        return storageInfo;
    }

    /**
     * As in availableBytes, an IllegalArgumentException from StatFs gives 0. The cast
     * to long comes before the multiply so the pre-18 product cannot overflow int.
     */
    private static long totalBytes(String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        StatFs statFs;
        try {
            statFs = new StatFs(str);
        } catch (IllegalArgumentException e) {
            Logger.error("StorageManage", "path error", e);
            return 0L;
        }
        long total = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() * statFs.getBlockCountLong() : (long) statFs.getBlockSize() * statFs.getBlockCount();
        return total;
    }

    public static String[] getCachePaths() {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // The array is built once; the clone stops callers from changing the cached copy.
        if (cachePaths == null) {
            cachePaths = buildCachePaths(AppContextHolder.getInstance().getContext());
        }
        return cachePaths.clone();
    }

    private static String[] buildCachePaths(Context context) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // For example, volume /storage/emulated/0 and package com.example.app give
        // /storage/emulated/0/Android/data/com.example.app/files.
        return new String[]{findExternalVolumePath(context) + File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "files"};
    }

    // Returns the path of the first storage volume that is neither removable nor a USB volume.
    private static String findExternalVolumePath(Context context) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // getVolumeList is looked up by reflection. If the lookup or the call fails, the array
        // stays empty and the method returns null.
        StorageManager storageManager = (StorageManager) context.getSystemService("storage");
        StorageVolume[] storageVolumeArr = new StorageVolume[0];
        try {
            Method method = StorageManager.class.getMethod("getVolumeList", new Class[0]);
            method.setAccessible(true);
            storageVolumeArr = (StorageVolume[]) method.invoke(storageManager, new Object[0]);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.error("StorageManage", "can not find method:getVolumeList", e);
        }
        if (storageVolumeArr != null && storageVolumeArr.length > 0) {
            // Both StorageVolume getters are resolved once, before the loop, and reused for every
            // volume.
            Method removableMethod = getRemovableMethod();
            Method pathMethod = getPathMethod();
            for (StorageVolume storageVolume : storageVolumeArr) {
                // If isRemovable cannot be found or its call fails, the volume is treated as not
                // removable.
                boolean removable = false;
                if (removableMethod != null) {
                    try {
                        removable = ((Boolean) removableMethod.invoke(storageVolume, new Object[0])).booleanValue();
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Logger.error("StorageManage", "can not invoke method:getVolumeList", e);
                    }
                }
                String str = "";
                try {
                    str = (String) pathMethod.invoke(storageVolume, new Object[0]);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Logger.error("StorageManage", "can not invoke method:getPath", e);
                }
                // The usb test is a case-sensitive substring check on the path. For example,
                // /storage/emulated/0 passes, while any path containing usb is skipped. The first
                // volume that passes wins, in getVolumeList order.
                if (!removable && !str.contains("usb")) {
                    return str;
                }
            }
        }
        // Reached when the list is empty or no volume passes both checks.
        return null;
    }

    private static Method getPathMethod() {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // Returns null when StorageVolume has no public getPath method.
        Method method = null;
        try {
            Method method2 = StorageVolume.class.getMethod("getPath", new Class[0]);
            method2.setAccessible(true);
            return method2;
        } catch (NoSuchMethodException e) {
            Logger.error("StorageManage", "can not find method:getPath", e);
            return method;
        }
    }

    private static Method getRemovableMethod() {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // Returns null when isRemovable is missing; findExternalVolumePath then treats every
        // volume as non-removable.
        Method method = null;
        try {
            Method method2 = StorageVolume.class.getMethod("isRemovable", new Class[0]);
            method2.setAccessible(true);
            return method2;
        } catch (NoSuchMethodException e) {
            Logger.error("StorageManage", "can not find method:isRemovable", e);
            return method;
        }
    }
}
