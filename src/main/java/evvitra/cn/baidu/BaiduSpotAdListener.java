/*
 * Relays Baidu interstitial callbacks to an Evvitra spot listener. A ready callback shows the ad
 * and reports request success. Presentation reports impression tracking and show success, a click
 * reports click tracking, and dismissal reports a close. A failed request is handed back to the
 * shared utils object instead of the listener.
 */
package evvitra.cn.baidu;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * Bridges Baidu interstitial callbacks to the Evvitra spot listener. The ad, activity, tracking data
 * and placement key are all read from the shared utils object.
 */
class BaiduSpotAdListener implements InterstitialAdListener {
    final EvvitraBDViewUtils utils;
    final EvvitraSpotViewListener listener;

    /**
     * The listener may be null because each callback checks it before forwarding; utils must not
     * be null, since every callback reads it.
     */
    BaiduSpotAdListener(final EvvitraBDViewUtils utils, final EvvitraSpotViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        AppUtil.log(utils.className, "onAdReady");
        // The ad is shown only when the SDK confirms it is ready. Otherwise the call goes to
        // getShowFailedToNextAD with code 102 and no success is reported.
        if (utils.interstitialAd.isAdReady()) {
            utils.interstitialAd.showAd(utils.activity);

            // A null dataBean skips tracking, but the listener is still notified.
            if (utils.dataBean != null) {
                // Response tracking, like impression tracking, passes a null monitor event.
                EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
            }
            if (listener != null) {
                listener.onSpotRequestSuccess(utils.placementKey, -1, -1, -1);
            }
        } else {
            utils.getShowFailedToNextAD(utils.placementKey, 102, "暂无广告");
        }
    }

    @Override
    public void onAdPresent() {
        AppUtil.log(utils.className, "onAdPresent");
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onSpotShowSuccess(utils.placementKey);
        }
    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        AppUtil.log(utils.className, "onAdClick:InterstitialAd=" + interstitialAd);
        if (utils.dataBean != null) {
            // Only the click path passes utils.monitorEvent along with the tracking list.
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onSpotClicked(utils.placementKey);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        AppUtil.log(utils.className, utils.placementKey + "onAdFailed:arg0=" + reason + "++" + utils.appId + "+++" + utils.slotId);
        // Failures do not reach the listener directly; code -1 and the SDK's reason string go to
        // getRequestFailedToNextAD.
        utils.getRequestFailedToNextAD(utils.placementKey, -1, reason);
    }

    @Override
    public void onAdDismissed() {
        AppUtil.log(utils.className, "onAdDismissed");
        // Dismissal only notifies the listener and submits no tracking.
        if (listener != null) {
            listener.onSpotClosed(utils.placementKey);
        }
    }
}
