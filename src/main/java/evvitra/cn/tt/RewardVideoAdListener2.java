package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Pangle reward video load and play; an error hands on to the next network.
 */
class RewardVideoAdListener2 implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    final EvvitraTtVideoViewUtils utils;
    final EvvitraRewardViewListener listener;

    RewardVideoAdListener2(EvvitraTtVideoViewUtils utils, EvvitraRewardViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        utils.getRequestFailedToNextAD(utils.cachePrefix, code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        utils.rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
    }

    @Override
    public void onRewardVideoCached() {
        utils.ready = true;
        if (listener != null) {
            listener.onRewardVideoCached(utils.cachePrefix);
        }
    }

    @Override
    public void onAdShow() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(utils.cachePrefix);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(utils.cachePrefix);
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onRewardVideoClosed(utils.cachePrefix);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onRewardVideoFinish(utils.cachePrefix);
        }
    }

    @Override
    public void onVideoError() {
        utils.getPlayFailedToNextAD(utils.cachePrefix);
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {
        utils.rewardVerified = verify;
        if (verify && listener != null) {
            listener.onRewardVideoVerify(utils.cachePrefix);
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
