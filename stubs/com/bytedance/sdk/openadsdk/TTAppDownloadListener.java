// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: TTAppDownloadListener with only the members the evvitra adapters call.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onDownloadActive(long l, long l1, String s, String s1);
    void onDownloadFailed(long l, long l1, String s, String s1);
    void onDownloadFinished(long l, String s, String s1);
    void onDownloadPaused(long l, long l1, String s, String s1);
    void onIdle();
    void onInstalled(String s, String s1);
}
