/*
 * Finds and creates storage folders on the external card and in app-private space, deletes files,
 * lists writable mount points and turns byte counts into readable sizes. The Sugar and image
 * folder getters build a path from the external root and hand it to ensureDirectory, which returns
 * null whenever storage is not mounted. The root is cached in a static field. That field is filled
 * lazily by getExternalRootDirectory or by the private constructor behind getInstance.
 * getCacheDirectory tries the app's external folder first and falls back to internal storage.
 * isPrivateFile compares canonical paths to decide whether a file Uri points into the app's own
 * data directory.
 */
package com.cynenix.equchong.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtil2 {
	/**
	 * Has slashes on both ends, so appending it to the root path gives a path like
	 * "<root>/Sugar/". When storage is unmounted the root is null and the text becomes
	 * "null/Sugar/", but ensureDirectory repeats the mount check and returns null.
	 */
	private static final String sugarDirName = "/Sugar/";
	/**
	 * Shared by all static methods and set at most once per process. Either the constructor or the
	 * first call to getExternalRootDirectory fills it.
	 */
	private static File externalRootDir;
	private static FileUtil2 instance;

	private FileUtil2() {
		externalRootDir = Environment.getExternalStorageDirectory();
	}

	public static File getSugarDir() {
		return ensureDirectory(getExternalRootDirectory() + sugarDirName);
	}

	/**
	 * Returns null when storage is unmounted or dir is empty. dir must not be null. The result of
	 * mkdirs is not checked, so the returned File may not exist on disk.
	 */
	public static File ensureDirectory(String dir) {
		if (isExternalStorageMounted() && !dir.equals("")) {
			File fp = new File(dir);
			if (!fp.exists()) {
				fp.mkdirs();
			}
			return fp;
		} else {
			return null;
		}
	}

	/**
	 * Builds the single instance on the first call. An instance is only needed for
	 * deleteRecursively, which is not static.
	 */
	public static FileUtil2 getInstance() {
		if (instance == null) {
			instance = new FileUtil2();
		}
		return instance;
	}

	/**
	 * Resolves to "/Sugar/image/", a subfolder of the Sugar folder.
	 */
	private static final String imageDirName = sugarDirName + "image/";

	public static File getImageDir() {
		return ensureDirectory(getExternalRootDirectory() + imageDirName);
	}

	/**
	 * 获得外存的根目录
	 * 
	 * @return 类似于 sdcard0 的更目录
	 */
	public static String getExternalRootPath() {
		// Falls back to "/" so callers always get a non-null path string.
		if (!isExternalStorageMounted()) {
			return "/";
		}

		// getExternalRootDirectory sets externalRootDir on first use and is non-null while
		// storage is mounted.
		return getExternalRootDirectory().getPath();
	}

	/**
	 * 判断外部存储器是否挂在，即是否有SD卡或者SD卡现在处于可读状态
	 * 
	 * @return bool
	 */
	private static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Sends the cached root through ensureDirectory, so it returns null instead of the root
	 * whenever storage is not mounted.
	 */
	private static File getExternalRootDirectory() {
		if (externalRootDir == null) {
			externalRootDir = Environment.getExternalStorageDirectory();
		}

		return ensureDirectory(externalRootDir.getPath());
	}

	/**
	 * 递归删除某个文件夹下的全部文件
	 * 
	 * @param mPath
	 */
	public void deleteRecursively(String mPath, boolean delete) {
		// Children are always deleted, but the delete flag only affects the top path. For example,
		// deleteRecursively("/x", false) empties /x and keeps the folder itself.
		if (!TextUtils.isEmpty(mPath)) {
			try {

				File file = new File(mPath);

				if (file.isDirectory()) {
					// listFiles can return null, for example on an unreadable folder. The
					// resulting exception is caught below and ends the walk for that path.
					for (File f : file.listFiles()) {
						deleteRecursively(f.getAbsolutePath(), true);
					}
				}

				if (delete) {
					// 删除文件夹和文件
					if (!file.isDirectory()) {
						file.delete();
					} else {
						// A folder is removed only if it is empty once its children are processed,
						// so one child that failed to delete keeps every parent folder in place.
						if (file.listFiles().length == 0) {
							file.delete();
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 判断文件是否存在
	 * 
	 * @param path
	 * @return
	 */
	public static boolean fileExists(String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		}

		return false;
	}

	public static List<String> getAllStoragePaths() {
		List<String> storageList = new ArrayList<String>();
		String state = Environment.getExternalStorageState();
		File externalStorage = Environment.getExternalStorageDirectory();
		// The primary external path is added first, and only if it is mounted, exists, is a
		// directory and is writable.
		if (state.equals(Environment.MEDIA_MOUNTED) && externalStorage.exists()
				&& externalStorage.isDirectory() && externalStorage.canWrite()) {
			// 获得外存路径成功,根据android源码写的，并不能保证所有机型都能获取正确的路径
			storageList.add(externalStorage.getAbsolutePath());
		}
		Process process = null;
		try {
			Runtime runtime = Runtime.getRuntime();
			// Runs the shell "mount" command and reads one mount entry per line from its output.
			process = runtime.exec("mount");
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				// A line is kept if it mentions fat, fuse or storage and contains none of the
				// listed system or app-internal words.
				if ((line.contains("fat") || line.contains("fuse") || line
						.contains("storage"))
						&& !line.contains("secure")
						&& !line.contains("asec")
						&& !line.contains("firmware")
						&& !line.contains("shell")
						&& !line.contains("obb")
						&& !line.contains("legacy")
						&& !line.contains("data")
				) {
					// Splits on single spaces and takes the second field as the mount point, as in
					// "device mountpoint type options".
					String[] parts = line.split(" ");
					if (1 < parts.length) {
						String path = parts[1];
						if (!path.contains("/") || path.contains("data")
								|| path.contains("Data")) {
							continue;
						}
						File ff = new File(path);
						if (ff.exists() && ff.isDirectory() && ff.canWrite()) {
							// The primary path was already added above, so it is skipped here to
							// avoid listing it twice.
							if (!path.equals(externalStorage.getAbsolutePath())) {
								storageList.add(path);
							}
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				// Destroys the child process even when reading failed with an IOException.
				process.destroy();
			}
		}
		return storageList;
	}

	/**
	 * 在android内部存储的 app 专用目录下得到一个文件缓存路径，
	 * dir 为空时返回 Context.getCacheDir()，否则返回 Context.getFilesDir() 下的 dir 目录
	 * 
	 * @param context
	 * @param dir
	 * @return
	 */
	private static File getInternalDirectory(Context context, String dir) {

		File internalDirFile = null;

		if (TextUtils.isEmpty(dir)) {
			internalDirFile = context.getCacheDir();
		} else {
			internalDirFile = new File(context.getFilesDir(), dir);
		}

		// A failed mkdirs is only logged. The File is still returned, so callers cannot rely on it
		// existing.
		if (!internalDirFile.exists()) {
			if (!internalDirFile.mkdirs()) {
				LogUtil2.e("getInternalDirectory",
						"getInternalDirectory fail ,the reason is make directory fail !");
			}
		}

		return internalDirFile;
	}

	/**
	 * 判断文件是否存在，如果存在就删除文件
	 */
	public static void deleteFile(String filePath) {
		// Only regular files are removed. Folders and missing paths are ignored. The delete result
		// is only logged.
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				if (file.isFile()) {
					boolean b = file.delete();
					LogUtil2.d("文件: " + file + "\t是否删除:" + b);
				}
			}
		}
	}

	/**
	 * 判断文件是否存在，如果存在就删除文件
	 */
	public static void deleteFile(File file) {
		if (file != null) {
			if (file.exists()) {
				if (file.isFile()) {
					boolean b = file.delete();
					LogUtil2.d("文件: " + file + "\t是否删除:" + b);
				}
			}
		}
	}

	/**
	 * 将Double型转化为文件大小
	 * 
	 * @return 1 MB = 1024 KB
	 */
	public static String formatSize(double size) {
		// Divides by 1024 at each step and stops at the first unit where the value is below 1024.
		// For example, 1536 gives kiloByte 1.5 and returns "1.50KB". Values under 1024 return the
		// raw double, such as "512.0B".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return size + "B";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Goes through Double.toString so BigDecimal rounds the printed decimal value, half up
			// to two places.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}

	/**
	 * 将long型转化为文件大小
	 * 
	 * @return 1 MB = 1024 KB
	 */
	public static String formatSize(long size) {
		// All four units are computed up front, and the largest unit whose value is strictly above
		// 1 wins. For example, 1536 gives "1.50 KB", but exactly 1024 gives kiloByte 1.0 and so
		// returns "1024.00 B". Unlike the double overload, this one puts a space before the unit.
		double kiloByte = (double) size / 1024;

		double megaByte = kiloByte / 1024;

		double gigaByte = megaByte / 1024;

		double teraBytes = gigaByte / 1024;

		// DecimalFormat rounds half-even by default, so it can differ from the half-up rounding in
		// the double overload.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		if (teraBytes > 1) {
			return decimalFormat.format(teraBytes).concat(" TB");
		}
		if (gigaByte > 1) {
			return decimalFormat.format(gigaByte).concat(" GB");
		}
		if (megaByte > 1) {
			return decimalFormat.format(megaByte).concat(" MB");
		}
		if (kiloByte > 1) {
			return decimalFormat.format(kiloByte).concat(" KB");
		}
		return decimalFormat.format(size).concat(" B");

	}

	/**
	 * 获取cache 目录
	 * 
	 * @param context
	 * @param dir
	 * @return
	 */
	public static File getCacheDirectory(Context context, String dir) {

		// 如果外部sd卡 不可用，那就获取 内部存储的cache directory
		File appCacheDir = getExternalDirectory(context, dir);
		// Falls back to internal storage when the external folder could not be obtained because
		// the card is not mounted.
		if (appCacheDir == null) {
			appCacheDir = getInternalDirectory(context, dir);
		}
		if (appCacheDir == null) {
			// 拿不到sd卡，也拿不到内部存储，何异常情况？不处理
			LogUtil2.e("getCacheDirectory",
					"getCacheDirectory fail ,the reason is mobile phone unknown exception !");
		} else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
			LogUtil2.e("getCacheDirectory",
					"getCacheDirectory fail ,the reason is make directory fail !");
		}
		return appCacheDir;
	}

	/**
	 * 在SDCard上得到一个 app 专用目录，
	 * dir 为空时返回外部缓存目录，否则返回外部文件目录下的 dir 目录；外部存储不可用时返回 null
	 * 
	 * @param context
	 * @param dir
	 * @return
	 */
	private static File getExternalDirectory(Context context, String dir) {

		File externalDirFile = null;

		// 如果外部储存可用
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {

			if (TextUtils.isEmpty(dir)) {
				externalDirFile = context.getExternalCacheDir();
			}else {
				// getExternalFilesDir creates the named folder under the app's external files area
				// and can return null if storage is unavailable.
				externalDirFile = context.getExternalFilesDir(dir);
			}

			if (null == externalDirFile) {
				// If the platform returned null, this builds the app's cache path on the card by
				// hand: "Android/data/<package>/cache/<dir>".
				externalDirFile = new File(
						Environment.getExternalStorageDirectory(),
						"Android/data/" + context.getPackageName() + "/cache/"
								+ dir);
			}
			
			if (null == externalDirFile) {
				LogUtil2.e("getExternalDirectory",
						"getExternalDirectory fail ,the reason is sdCard unknown exception !");
			}else if (!externalDirFile.exists() && !externalDirFile.mkdirs()) {
				LogUtil2.e("getExternalDirectory",
						"getExternalDirectory fail ,the reason is make directory fail !");
			}
		}else {
			LogUtil2.e("getExternalDirectory",
					"getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
		}
		return externalDirFile;
	}

	/** Whether the address is a file inside this app's own data directory, which a pick may not hand in. */
	public static boolean isPrivateFile(Context context, android.net.Uri uri) throws IOException {
		// Only file: Uris can name a local path, so content: and other schemes return false.
		if (!"file".equals(uri.getScheme())) {
			return false;
		}
		// getCanonicalPath resolves ".." and symlinks first, so "/data/data/pkg/../pkg/f" still
		// counts as inside the data directory.
		String target = new File(uri.getPath()).getCanonicalPath();
		String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
		// Appending the separator stops a sibling such as "<dataDir>2/f" from matching by plain
		// prefix.
		return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
	}
}
