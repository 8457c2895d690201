package com.alibaba.security.biometrics.build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one file to its path on the downloader's thread, then checks its size.
 */
public class DownloadTask implements Runnable {
    public final FileDownloader downloader;
    public final String url;
    public final String targetPath;
    public final FileDownloader.DownloadCallback callback;
    public final int expectedSize;

    public DownloadTask(FileDownloader downloader, String url, String targetPath, FileDownloader.DownloadCallback callback, int expectedSize) {
        this.downloader = downloader;
        this.url = url;
        this.targetPath = targetPath;
        this.callback = callback;
        this.expectedSize = expectedSize;
    }

    @Override
    public void run() {
        File file = new File(targetPath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            if (callback != null) {
                callback.onFailure(FileDownloader.STATUS_ERROR, url, targetPath, expectedSize);
            }
            return;
        }
        int status = FileDownloader.checkFileStatus(targetPath, expectedSize);
        if (callback != null) {
            if (status == FileDownloader.STATUS_SAME_SIZE) {
                callback.onSuccess(url, targetPath, expectedSize);
            } else {
                callback.onFailure(status, url, targetPath, expectedSize);
            }
        }
    }
}
