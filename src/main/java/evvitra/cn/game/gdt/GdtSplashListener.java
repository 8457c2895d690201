package evvitra.cn.game.gdt;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * GDT splash events in a game: shown, clicked, closed (finishing the splash, or on resume when
 * paused), no ad.
 */
class GdtSplashListener implements SplashADListener {
    final GdtGameAdapter adapter;
    final EvvitraSplashViewListener listener;

    GdtSplashListener(GdtGameAdapter adapter, EvvitraSplashViewListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        adapter.splashListener = listener;
    }

    @Override
    public void onADPresent() {
        adapter.splashShown = true;
        if (listener != null) {
            listener.onSplashRequestSuccess(adapter.placementKey, -1, -1);
            listener.onSplashShowSuccess(adapter.placementKey);
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onSplashClicked(adapter.placementKey);
        }
    }

    @Override
    public void onADDismissed() {
        if (adapter.resumed && listener != null) {
            listener.onSplashClosed(adapter.placementKey);
        }
        adapter.notifySplashFinished();
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onSplashRequestFailed(adapter.placementKey, adError.getErrorCode(), adError.getErrorMsg());
        }
        adapter.finishSplash();
    }
}
