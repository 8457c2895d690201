package evvitra.cn.inmobi;

import com.inmobi.ads.InMobiInterstitial;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * InMobi interstitial events: a loaded ad is shown at once; a failed load hands on.
 */
class InMobiSpotListener implements InMobiInterstitial.InterstitialAdListener {
    final EvvitraIMBViewUtils utils;
    final EvvitraSpotViewListener listener;

    InMobiSpotListener(EvvitraIMBViewUtils utils, EvvitraSpotViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        if (listener != null) {
            listener.onSpotRequestSuccess(utils.placementKey, -1, -1, 0);
        }
        ad.show();
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, String status) {
        utils.getRequestFailedToNextAD(utils.placementKey, -1, status);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onSpotShowSuccess(utils.placementKey);
        }
    }

    @Override
    public void onAdClicked(InMobiInterstitial ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onSpotClicked(utils.placementKey);
        }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial ad) {
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onSpotClosed(utils.placementKey);
        }
    }
}
