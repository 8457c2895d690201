package cn.evvitra.evvitra_ylb;

import com.pelridex.sdk.WNAdManager;
import com.pelridex.sdk.WNRewardVideoAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * YLB reward video load and play; a load error hands on to the next network.
 */
class YlbRewardVideoAdListener implements WNAdManager.RewardVideoAdListener, WNRewardVideoAd.InteractionListener {
    final YlbRewardVideoManager manager;
    final EvvitraRewardViewListener listener;

    YlbRewardVideoAdListener(YlbRewardVideoManager manager, EvvitraRewardViewListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        manager.getRequestFailedToNextAD(manager.placementKey, code, message);
    }

    @Override
    public void onRewardVideoAdLoad(WNRewardVideoAd ad) {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getResp_tracking(), manager.backupData == null ? null : manager.backupData.getResp_tracking());
        }
        manager.rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
        ad.setDownloadListener(new YlbDownloadListener(this));
        if (listener != null) {
            listener.onRewardVideoCached(manager.placementKey);
        }
    }

    @Override
    public void onAdShow() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getImp_tracking(), manager.backupData == null ? null : manager.backupData.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(manager.placementKey);
        }
    }

    @Override
    public void onAdClick() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getClk_tracking(), manager.backupData == null ? null : manager.backupData.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(manager.placementKey);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onRewardVideoFinish(manager.placementKey);
        }
    }

    @Override
    public void onRewardVerify(boolean verify) {
        if (verify && listener != null) {
            listener.onRewardVideoVerify(manager.placementKey);
        }
    }

    @Override
    public void onAdClose() {
        manager.rewardVideoAd = null;
        if (listener != null) {
            listener.onRewardVideoClosed(manager.placementKey);
        }
    }
}
