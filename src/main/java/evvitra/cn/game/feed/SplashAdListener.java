package evvitra.cn.game.feed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A game splash's load: the splash view goes into the touch view's container; its time running
 * out (or a skip) finishes it, on resume when the screen was paused after a click.
 */
class SplashAdListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    final ExpressAdProvider provider;

    SplashAdListener(ExpressAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(int code, String message) {
        if (provider.splashListener != null) {
            provider.splashListener.onSplashRequestFailed(provider.adId, code, message);
        }
        provider.finishSplash();
    }

    @Override
    public void onTimeout() {
        onError(102, "请求超时");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            onError(16, "请求未获取到数据");
            return;
        }
        if (provider.splashListener != null) {
            provider.splashListener.onSplashRequestSuccess(provider.adId, -1, -1);
        }
        if (provider.touchView instanceof android.view.ViewGroup) {
            provider.container = (android.view.ViewGroup) provider.touchView;
            provider.container.removeAllViews();
            provider.container.addView(ad.getSplashView());
        }
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdShow(android.view.View view, int type) {
        if (provider.splashListener != null) {
            provider.splashListener.onSplashShowSuccess(provider.adId);
        }
    }

    @Override
    public void onAdClicked(android.view.View view, int type) {
        provider.splashPending = true;
        if (provider.splashListener != null) {
            provider.splashListener.onSplashClicked(provider.adId);
        }
    }

    @Override
    public void onAdSkip() {
        onAdTimeOver();
    }

    @Override
    public void onAdTimeOver() {
        if (provider.splashPending) {
            return;
        }
        if (provider.splashListener != null) {
            provider.splashListener.onSplashClosed(provider.adId);
        }
        provider.finishSplash();
    }
}
