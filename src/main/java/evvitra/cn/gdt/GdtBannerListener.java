/*
 * Receives the GDT unified banner callbacks and forwards them. On receive, exposure and click it
 * reports tracking URLs from utils.primaryData, plus those of utils.secondaryData when present,
 * through EvvitraMultUtils.submitMulADBehavior, and then notifies the optional
 * EvvitraBannerViewListener with utils.slotKey. Close only notifies the listener, and no-ad hands
 * the error to utils.getRequestFailedToNextAD. The left-application and overlay callbacks do
 * nothing beyond the shared prologue. All state is read from the EvvitraGdtViewUtils passed in.
 */
package evvitra.cn.gdt;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * banner监听
 */
class GdtBannerListener implements UnifiedBannerADListener {
    /**
     * Supplies slotKey, logTag, the tracking data and monitorEvent. It is dereferenced in every
     * reporting callback, so it must be non-null.
     */
    final EvvitraGdtViewUtils utils;
    /**
     * May be null, so each notification checks it first.
     */
    final EvvitraBannerViewListener listener;

    GdtBannerListener(EvvitraGdtViewUtils evvitraGdtViewUtils, EvvitraBannerViewListener listener) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.utils = evvitraGdtViewUtils;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.logTag, "onADReceiv+++");
        // Tracking is sent only when primaryData exists. A missing secondaryData is passed as a
        // null list rather than skipping the report.
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
        }
        if (listener != null) {
            // Both numeric arguments are passed as -1.
            listener.onBannerRequestSuccess(utils.slotKey, -1, -1);
        }

    }

    @Override
    public void onADLeftApplication() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
    }

    @Override
    public void onADOpenOverlay() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
    }

    @Override
    public void onADExposure() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.logTag, "onADExposure+++");
        if (utils.primaryData != null) {//监控
            // Reports the impression lists with no monitor event. This runs on every exposure
            // callback, with no once-only guard.
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getImp_tracking());
        }
        if (listener != null) {
            listener.onBannerShowSuccess(utils.slotKey);
        }
    }

    @Override
    public void onADClosed() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.logTag, "onADClosed+++");
        // Close sends no tracking and only tells the listener.
        if (listener != null) {
            listener.onBannerClose(utils.slotKey);
        }
    }

    @Override
    public void onADClicked() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.logTag, "onADClicked+++");
        if (utils.primaryData != null) {//点击监控
            // Unlike the receive and exposure reports, the click report also passes
            // utils.monitorEvent.
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.primaryData.getClk_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getClk_tracking());
        }
        if (listener != null) {
            listener.onBannerClicked(utils.slotKey);
        }
    }

    @Override
    public void onADCloseOverlay() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
    }

    @Override
    public void onNoAD(AdError adError) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // adError is dereferenced directly, so the SDK must supply a non-null error.
        AppUtil.log(utils.logTag, "onNoAD+++" + adError.getErrorCode() + adError.getErrorMsg());
        // The listener is not notified of the failure here. getRequestFailedToNextAD handles it
        // with the same slotKey, code and message.
        utils.getRequestFailedToNextAD(utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
