package cn.evvitra.evvitra_oneway;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * OneWay reward video events; a load error hands on to the next network.
 */
class OnewayRewardAdListener implements OWRewardedAdListener {
    final OnewayRewardVideoManager manager;
    final EvvitraRewardViewListener listener;

    OnewayRewardAdListener(OnewayRewardVideoManager manager, EvvitraRewardViewListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getResp_tracking(), manager.backupData == null ? null : manager.backupData.getResp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoCached(manager.placementKey);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getImp_tracking(), manager.backupData == null ? null : manager.backupData.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(manager.placementKey);
        }
    }

    /** A video watched to the end earns the reward; a skipped one only closes. */
    @Override
    public void onAdClose(String rewardId, OnewayAdCloseType closeType) {
        if (listener != null) {
            if (closeType == OnewayAdCloseType.COMPLETED) {
                listener.onRewardVideoFinish(manager.placementKey);
                listener.onRewardVideoVerify(manager.placementKey);
            }
            listener.onRewardVideoClosed(manager.placementKey);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        manager.getRequestFailedToNextAD(manager.placementKey, -1, error + ":" + message);
    }
}
