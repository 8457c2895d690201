package com.ksad.download.manager;

import android.content.Context;

import com.ksad.download.DownloadConfigs;
import com.ksad.download.DownloadEngine;
import com.ksad.download.DownloadTask;
import com.kwad.sdk.core.download.DownloadStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads on worker threads into the download directory. pause and cancel stop a running
 * download; cancel also deletes its file.
 */
public class DownloadTaskManager {
    private static final ExecutorService WORKER = Executors.newFixedThreadPool(2);
    private static final Map<String, File> running = new ConcurrentHashMap<>();

    public static void start(Context context, final String downloadId, final DownloadTask.DownloadRequest request) {
        final File file = new File(DownloadConfigs.getDownloadDir(), request.destinationFileName);
        running.put(downloadId, file);
        DownloadEngine.getInstance().eventListener().onStarted(downloadId, request.url);
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                        if (!running.containsKey(downloadId)) {
                            file.delete();
                            throw new java.io.IOException("stopped");
                        }
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            if (!running.containsKey(downloadId)) {
                                throw new java.io.IOException("stopped");
                            }
                            out.write(buffer, 0, n);
                        }
                    }
                    running.remove(downloadId);
                    for (DownloadStatusListener l : DownloadEngine.getInstance().listeners()) {
                        l.onCompleted(downloadId, file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    for (DownloadStatusListener l : DownloadEngine.getInstance().listeners()) {
                        l.onFailed(downloadId, String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    public static void pause(Context context, String downloadId) {
        running.remove(downloadId);
    }

    public static void cancel(Context context, String downloadId) {
        File file = running.remove(downloadId);
        if (file != null) {
            file.delete();
        }
    }
}
