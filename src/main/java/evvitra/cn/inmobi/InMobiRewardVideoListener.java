package evvitra.cn.inmobi;

import com.inmobi.ads.InMobiInterstitial;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * InMobi reward video (an interstitial with a reward) events; a failed load hands on.
 */
class InMobiRewardVideoListener implements InMobiInterstitial.InterstitialAdListener {
    final EvvitraIMBVideoViewUtils utils;
    final EvvitraRewardViewListener listener;

    InMobiRewardVideoListener(EvvitraIMBVideoViewUtils utils, EvvitraRewardViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoCached(utils.placementKey);
        }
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
            listener.onRewardVideoPlayStart(utils.placementKey);
        }
    }

    @Override
    public void onAdClicked(InMobiInterstitial ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(utils.placementKey);
        }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onRewardVideoFinish(utils.placementKey);
            listener.onRewardVideoVerify(utils.placementKey);
        }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onRewardVideoClosed(utils.placementKey);
        }
    }
}
