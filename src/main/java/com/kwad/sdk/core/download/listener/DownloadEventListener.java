package com.kwad.sdk.core.download.listener;

import com.kwad.sdk.core.log.KsLogger;

/**
 * Logs each download's start.
 */
public class DownloadEventListener {
    public void onStarted(String downloadId, String url) {
        KsLogger.log("Download", "started " + downloadId + " " + url);
    }
}
