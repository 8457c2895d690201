/*
 * Maps GDT unified banner callbacks onto Evvitra banner listener calls, using the adapter's
 * placementKey, which GdtGameAdapter sets to the appId. Receive, exposure, close, click and no-ad
 * events are forwarded. Leave-app and overlay callbacks are ignored.
 */
package evvitra.cn.game.gdt;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * Forwards GDT banner events to the Evvitra banner listener, keyed by the adapter's placementKey.
 */
class GdtBannerListener implements UnifiedBannerADListener {

    final GdtGameAdapter adapter;
    final EvvitraBannerViewListener listener;

    GdtBannerListener(GdtGameAdapter adapter, EvvitraBannerViewListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        // When the listener is null, every callback does nothing.
        if (listener != null) {
            listener.onBannerRequestSuccess(adapter.placementKey, -1, -1);
        }
    }

    @Override
    public void onADExposure() {
        if (listener != null) {
            listener.onBannerShowSuccess(adapter.placementKey);
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onBannerClose(adapter.placementKey);
        }
    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onBannerClicked(adapter.placementKey);
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            // The placement key is put in front of the error message with no separator. For
            // example, appId "A" and message "no fill" become "Ano fill".
            listener.onBannerRequestFailed(adapter.placementKey, adError.getErrorCode(), adapter.placementKey + adError.getErrorMsg());
        }
    }
}
