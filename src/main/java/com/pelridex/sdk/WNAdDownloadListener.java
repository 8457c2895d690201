package com.pelridex.sdk;

/**
 * The download of an ad's app: started, finished, failed.
 */
public interface WNAdDownloadListener {
    void onDownloadStarted(long id, String url, String path);

    void onDownloadFinished(long id, String url, String path);

    void onDownloadFailed(String url, String error);
}
