package com.kwad.sdk.core.download;

/**
 * What an app download needs: its URL.
 */
public class DownloadParams {
    public String mFileUrl;
}
