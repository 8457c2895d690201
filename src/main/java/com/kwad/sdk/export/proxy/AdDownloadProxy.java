package com.kwad.sdk.export.proxy;

import android.content.Context;

import com.kwad.sdk.core.download.DownloadParams;

/**
 * How the SDK downloads an ad's app: start, pause, cancel, and where the file goes.
 */
public interface AdDownloadProxy {
    void startDownload(Context context, String downloadId, DownloadParams params);

    void pauseDownload(Context context, String downloadId, DownloadParams params);

    void cancelDownload(Context context, String downloadId, DownloadParams params);

    String getDownloadFilePath(DownloadParams params);
}
