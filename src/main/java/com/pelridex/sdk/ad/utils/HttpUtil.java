package com.pelridex.sdk.ad.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ad media in the cache dir: a video plays from its cached copy once one is there (else from its
 * URL while the copy is made); an image is shown once it is cached.
 */
public class HttpUtil {
    private static final ExecutorService WORKER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static File cached(File dir, String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            return new File(dir, String.valueOf(url.hashCode()));
        }
    }

    static boolean download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            return false;
        }
        return part.renameTo(file);
    }

    public static String downloadVideo(File cacheDir, final String url) {
        cacheDir.mkdirs();
        final File file = cached(cacheDir, url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        });
        return url;
    }

    public static void loadImage(final String url, File cacheDir, final ImageView view) {
        cacheDir.mkdirs();
        final File file = cached(cacheDir, url);
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                if (!file.exists() && !download(url, file)) {
                    return;
                }
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }
}
