package cn.evvitra.evvitra_oneway;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * OneWay interstitial events: a loaded ad is shown at once; an error hands on to the next network.
 */
class OnewaySpotAdListener implements OWAdListener {
    final OnewayViewManager manager;
    final EvvitraSpotViewListener listener;

    OnewaySpotAdListener(OnewayViewManager manager, EvvitraSpotViewListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getResp_tracking(), manager.backupData == null ? null : manager.backupData.getResp_tracking());
        }
        if (listener != null) {
            listener.onSpotRequestSuccess(manager.placementKey, -1, -1, 0);
        }
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(manager.activity);
        }
    }

    @Override
    public void onAdShow() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getImp_tracking(), manager.backupData == null ? null : manager.backupData.getImp_tracking());
        }
        if (listener != null) {
            listener.onSpotShowSuccess(manager.placementKey);
        }
    }

    @Override
    public void onAdClick() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(manager.monitorEvent, manager.primaryData.getClk_tracking(), manager.backupData == null ? null : manager.backupData.getClk_tracking());
        }
        if (listener != null) {
            listener.onSpotClicked(manager.placementKey);
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onSpotClosed(manager.placementKey);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        manager.getRequestFailedToNextAD(manager.placementKey, -1, error + ":" + message);
    }
}
