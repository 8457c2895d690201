/*
 * Logs the download and install progress of the app behind an interstitial ad, writing one log
 * line per SDK callback. The log tag comes from the provider, reached through the interstitial
 * load listener. It keeps no state and notifies no one.
 */
package evvitra.cn.game.feed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import evvitra.cn.base.utils.AppUtil;

/**
 * 插屏广告的下载状态回调，只打日志
 */
class InteractionDownloadListener implements TTAppDownloadListener {
    /**
     * Load listener that gives access to the provider; every callback dereferences it without a
     * check.
     */
    final InteractionAdListener2 holder;

    InteractionDownloadListener(InteractionAdListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        AppUtil.log(holder.provider.logTag, "onDownloadActive:");
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        AppUtil.log(holder.provider.logTag, "onDownloadFailed:");
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        AppUtil.log(holder.provider.logTag, "onDownloadFinished:");
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        AppUtil.log(holder.provider.logTag, "onDownloadPaused:");
    }

    @Override
    public void onIdle() {
        AppUtil.log(holder.provider.logTag, "onIdle:");
    }

    @Override
    public void onInstalled(String s, String s1) {
        // Only the install callback logs its arguments, labelled as file name and app name.
        AppUtil.log(holder.provider.logTag, "onInstalled:fileName=" + s + "++appName:" + s1);
    }
}
