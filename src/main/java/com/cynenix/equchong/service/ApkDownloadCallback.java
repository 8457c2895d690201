package com.cynenix.equchong.service;

import android.os.Handler;
import android.os.Looper;

import com.cynenix.equchong.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * UpdateService's download: writes the reply into the package file, reporting the progress, and
 * hands the finished file back on the main thread.
 */
class ApkDownloadCallback implements Callback, Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final UpdateService service;
    final File apkFile;
    private boolean done;

    ApkDownloadCallback(UpdateService service, File apkFile) {
        this.service = service;
        this.apkFile = apkFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long read = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        MAIN.post(new ProgressRunnable(service, percent));
                    }
                }
            }
            done = true;
        } catch (IOException e) {
            apkFile.delete();
        } finally {
            response.close();
        }
        MAIN.post(this);
    }

    @Override
    public void run() {
        if (done) {
            service.onDownloaded();
        } else {
            ToastUtils.showToast("下载失败，请稍后再试");
            service.onDownloadFailed();
        }
    }

    /** One step of the progress bar, on the main thread. */
    static final class ProgressRunnable implements Runnable {
        final UpdateService service;
        final int percent;

        ProgressRunnable(UpdateService service, int percent) {
            this.service = service;
            this.percent = percent;
        }

        @Override
        public void run() {
            service.updateProgress(percent);
        }
    }
}
