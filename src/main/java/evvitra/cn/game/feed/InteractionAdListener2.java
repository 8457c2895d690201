package evvitra.cn.game.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * A game interstitial's load and events: rendered, it is shown at once.
 */
class InteractionAdListener2 implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressAdProvider provider;
    final EvvitraSpotViewListener listener;

    InteractionAdListener2(ExpressAdProvider provider, EvvitraSpotViewListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onSpotRequestFailed(provider.adId, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(16, "请求未获取到数据");
            return;
        }
        provider.expressAd = ads.get(0);
        provider.expressAd.setExpressInteractionListener(this);
        provider.expressAd.setDownloadListener(new InteractionDownloadListener(this));
        provider.expressAd.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (listener != null) {
            listener.onSpotRequestSuccess(provider.adId, (int) width, (int) height, 0);
        }
        provider.expressAd.showInteractionExpressAd(provider.activity);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (listener != null) {
            listener.onSpotShowFailed(provider.adId, code, msg);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (!provider.adShown && listener != null) {
            listener.onSpotShowSuccess(provider.adId);
        }
        provider.adShown = true;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (listener != null) {
            listener.onSpotClicked(provider.adId);
        }
    }
}
