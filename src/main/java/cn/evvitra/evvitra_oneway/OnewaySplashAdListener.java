package cn.evvitra.evvitra_oneway;

import android.widget.TextView;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * OneWay splash events. A close while the activity is paused waits for onResume (shown and
 * closed); an error hands on to the next network.
 */
class OnewaySplashAdListener implements OWAdListener {
    final OnewayViewManager manager;
    final TextView logoView;
    final EvvitraSplashViewListener listener;

    OnewaySplashAdListener(OnewayViewManager manager, TextView logoView, EvvitraSplashViewListener listener) {
        this.manager = manager;
        this.logoView = logoView;
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getResp_tracking(), manager.backupData == null ? null : manager.backupData.getResp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(manager.placementKey, -1, -1);
        }
    }

    @Override
    public void onAdShow() {
        manager.shown = true;
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.primaryData.getImp_tracking(), manager.backupData == null ? null : manager.backupData.getImp_tracking());
        }
        if (listener != null) {
            listener.onSplashShowSuccess(manager.placementKey);
        }
    }

    @Override
    public void onAdClick() {
        if (manager.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(manager.monitorEvent, manager.primaryData.getClk_tracking(), manager.backupData == null ? null : manager.backupData.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(manager.placementKey);
        }
    }

    @Override
    public void onAdClose() {
        manager.closed = true;
        if (manager.active) {
            if (listener != null) {
                listener.onSplashClosed(manager.placementKey);
            }
            manager.next(manager.activity);
        }
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        manager.getSplashRequestFailedToNextAD(manager.activity, manager.placementKey, -1, error + ":" + message);
    }
}
