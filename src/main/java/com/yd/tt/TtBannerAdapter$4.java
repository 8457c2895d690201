package com.yd.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.yd.config.utils.LogcatUtil;

/**
 * A download banner's progress: logged once when the download becomes active.
 */
class TtBannerAdapter$4 implements TTAppDownloadListener {
    final TtBannerAdapter adapter;

    TtBannerAdapter$4(TtBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!TtBannerAdapter.getHasShowDownloadActive(adapter)) {
            TtBannerAdapter.setHasShowDownloadActive(adapter, true);
            LogcatUtil.d("YdSDK-TT-Banner", "下载中: " + appName);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
