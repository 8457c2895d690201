/*
 * Receives download and install status callbacks from the ad SDK for an app-download banner ad. It
 * only writes each state to the log, under the log tag of the provider that owns the banner
 * holder. None of the callbacks change state or notify the banner listener.
 */
package evvitra.cn.game.feed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import evvitra.cn.base.utils.AppUtil;

//横幅广告的下载状态回调，只打日志
class BannerDownloadListener implements TTAppDownloadListener {

    /**
     * Holder whose provider supplies the log tag; every callback dereferences it without a null
     * check, so it must be non-null.
     */
    final BannerAdHolder holder;

    BannerDownloadListener(BannerAdHolder holder) {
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
        // Only the installed callback logs its two string arguments, joined with a ++++ separator.
        AppUtil.log(holder.provider.logTag, "onInstalled:" + s + "++++" + s1);
    }
}
