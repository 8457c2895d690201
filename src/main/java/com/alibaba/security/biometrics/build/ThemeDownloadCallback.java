package com.alibaba.security.biometrics.build;

/**
 * One file of a theme preload is done (or failed): the downloader goes on with the next one.
 */
public class ThemeDownloadCallback implements FileDownloader.DownloadCallback {
    public final BiometricsTheme theme;
    public final FileDownloader downloader;

    public ThemeDownloadCallback(BiometricsTheme theme, FileDownloader downloader) {
        this.theme = theme;
        this.downloader = downloader;
    }

    @Override
    public void onSuccess(String url, String targetPath, int expectedSize) {
        BiometricsTheme.downloadNextWith(theme, downloader);
    }

    @Override
    public void onFailure(int errorCode, String url, String targetPath, int expectedSize) {
        BiometricsTheme.downloadNextWith(theme, downloader);
    }
}
