package com.alibaba.security.biometrics.build;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A theme image downloaded for a view: shown on it on the main thread.
 */
public class ThemeImageCallback implements FileDownloader.DownloadCallback {
    public final BiometricsTheme theme;
    public final View view;

    public ThemeImageCallback(BiometricsTheme theme, View view) {
        this.theme = theme;
        this.view = view;
    }

    @Override
    public void onSuccess(String url, final String targetPath, int expectedSize) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BiometricsTheme.setBitmapFor(theme, view, BitmapFactory.decodeFile(targetPath));
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String url, String targetPath, int expectedSize) {
    }
}
