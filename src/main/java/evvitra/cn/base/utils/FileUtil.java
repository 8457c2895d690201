package evvitra.cn.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * The SDK's folders: its base folder for logs and the cache folders for downloaded material.
 */
public class FileUtil {

    /** The SDK's base folder (no trailing separator). */
    public static String getEvvitraPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator + "evvitra";
    }

    /** The folder name under the SDK's external files, with a trailing separator, made if needed. */
    public static String getExternalStorageDirctory(Context context, String name) {
        File dir = new File(getEvvitraPath(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Deletes the plain files directly under path. */
    public static void delAllFile(String path) {
        new DirectoryCleaner(path).run();
    }

    /** Writes body to <evvitra>/<fileName>.mp4 on a worker thread; handler gets 4097 or 4098. */
    public static void saveVideo(Context context, String fileName, ResponseBody body, DownloadHandler handler) {
        new Thread(new DownloadTask2(context, fileName, body, handler)).start();
    }

    /** Receives a download's end on the main thread: 4097 written, 4098 failed. */
    public static class DownloadHandler extends Handler {
        public DownloadHandler() {
            super(Looper.getMainLooper());
        }
    }
}
