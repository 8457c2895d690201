/*
 * Checks whether a local file matches an expected size and queues downloads onto one background
 * thread. checkFileStatus is static and returns one of the STATUS_ codes. download lazily creates
 * a HandlerThread and Handler the first time it is called and reuses them afterwards, so every
 * DownloadTask posted through one instance runs in posting order on that single thread. The
 * DownloadCallback interface carries the result back with the original url, path and expected
 * size.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import common.support.util.log.core.ErrorLogger;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class FileDownloader {
    /**
     * Result codes shared by checkFileStatus and by the failure callback; STATUS_ERROR covers any
     * exception during the check.
     */
    public static int STATUS_SAME_SIZE = 0;
    public static int STATUS_INVALID_PATH = 1;
    public static int STATUS_SIZE_MISMATCH = 2;
    public static int STATUS_NOT_FOUND = 3;
    public static int STATUS_ERROR = 9999;
    public static String logTag = "FileDownloader";
    /**
     * Both stay null until the first download call with non-null url and path, which creates them
     * together.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    public Context context;

    static {
        Exist.started();
    }

    public FileDownloader(Context context) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.context = context;
    }

    /**
     * Compares the bytes readable from the file against expectedSize; an expectedSize of -1 skips
     * every check and reports STATUS_SAME_SIZE, even for a null or missing path.
     */
    public static int checkFileStatus(String targetFilePath, int expectedSize) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (expectedSize == -1) {
            return STATUS_SAME_SIZE;
        }

        int status;
        if (targetFilePath == null) {
            status = STATUS_INVALID_PATH;
            return status;
        } else {
            try {
                FileInputStream fileInputStream = null;

                try {
                    File file = new File(targetFilePath);
                    if (!file.exists()) {
                        return STATUS_NOT_FOUND;
                    }

                    FileInputStream openedStream = new FileInputStream(file);
                    fileInputStream = openedStream;
                    // For a freshly opened FileInputStream, available() gives the bytes left from
                    // the start of the file, so it serves as the file length here. For example, an
                    // expected 2048 against a 2000-byte file yields STATUS_SIZE_MISMATCH.
                    int availableSize = openedStream.available();
                    return availableSize != expectedSize ? STATUS_SIZE_MISMATCH : STATUS_SAME_SIZE;
                } catch (IOException e) {
                    ErrorLogger.logError(logTag, (Throwable) e);
                } finally {
                    // The finally block closes the stream even when the method returns early with
                    // a result, so no file handle is left open.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            ErrorLogger.logError(logTag, (Throwable) e);
                        }
                    }

                }
            } catch (Throwable e) {
                ErrorLogger.logError(logTag, e);
            }

            // Reached only when an exception was caught and logged, so any I/O failure reports
            // STATUS_ERROR rather than a size result.
            return STATUS_ERROR;
        }
    }

    /**
     * A null url or targetPath is reported at once on the caller's thread as STATUS_INVALID_PATH;
     * with a null callback it is dropped without any report.
     */
    public void download(String url, String targetPath, int expectedSize, String id, FileDownloader.DownloadCallback callback) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (url != null && targetPath != null) {
            // A new thread is made only if either field is null; the name carries the current
            // time.
            if (this.handlerThread == null || this.handler == null) {
                this.handlerThread = new HandlerThread("FaceDowloader" + System.currentTimeMillis());
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper());
            }

            this.handler.post(new DownloadTask(this, url, targetPath, callback, expectedSize));
        } else if (callback != null) {
            callback.onFailure(STATUS_INVALID_PATH, url, targetPath, expectedSize);
        }

    }

    public interface DownloadCallback {
        void onSuccess(String url, String targetPath, int expectedSize);

        void onFailure(int errorCode, String url, String targetPath, int expectedSize);
    }
}
