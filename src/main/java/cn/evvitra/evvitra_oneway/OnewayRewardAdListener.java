package cn.evvitra.evvitra_oneway;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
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
    public void onAdFinish(boolean rewarded) {
        if (listener != null) {
            listener.onRewardVideoFinish(manager.placementKey);
            if (rewarded) {
                listener.onRewardVideoVerify(manager.placementKey);
            }
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onRewardVideoClosed(manager.placementKey);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        manager.getRequestFailedToNextAD(manager.placementKey, -1, error + ":" + message);
    }
}
