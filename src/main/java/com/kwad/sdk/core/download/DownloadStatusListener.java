package com.kwad.sdk.core.download;

import com.kwad.sdk.core.log.KsLogger;

/**
 * Logs each download's end.
 */
public class DownloadStatusListener {
    public void onCompleted(String downloadId, String path) {
        KsLogger.log("Download", "completed " + downloadId + " " + path);
    }

    public void onFailed(String downloadId, String error) {
        KsLogger.log("Download", "failed " + downloadId + " " + error);
    }
}
