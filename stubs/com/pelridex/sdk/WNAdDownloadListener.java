// Stand-in for the YLB (WN) ad SDK, which can't be had: WNAdDownloadListener with only the members the evvitra adapters call.
package com.pelridex.sdk;

public interface WNAdDownloadListener {
    void onDownloadFailed(String s, String s1);
    void onDownloadFinished(long l, String s, String s1);
    void onDownloadStarted(long l, String s, String s1);
}
