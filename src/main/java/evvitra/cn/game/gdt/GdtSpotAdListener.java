package evvitra.cn.game.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * GDT interstitial events in a game: a received ad is shown at once.
 */
class GdtSpotAdListener implements UnifiedInterstitialADListener {
    final GdtGameAdapter adapter;
    final EvvitraSpotViewListener listener;

    GdtSpotAdListener(GdtGameAdapter adapter, EvvitraSpotViewListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        if (listener != null) {
            listener.onSpotRequestSuccess(adapter.placementKey, -1, -1, 0);
        }
        if (adapter.interstitialAd != null) {
            adapter.interstitialAd.show();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onSpotRequestFailed(adapter.placementKey, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        if (listener != null) {
            listener.onSpotShowSuccess(adapter.placementKey);
        }
    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onSpotClicked(adapter.placementKey);
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onSpotClosed(adapter.placementKey);
        }
    }
}
