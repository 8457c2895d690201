package evvitra.cn.game.feed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * A game native ad's load: the first ad is rendered and its view handed to the game.
 */
class NativeLoadListener implements TTAdNative.NativeExpressAdListener {
    final ExpressAdProvider provider;
    final EvvitraGameNativeListener listener;

    NativeLoadListener(ExpressAdProvider provider, EvvitraGameNativeListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onNativeRequestFailed(provider.adId, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(16, "请求未获取到数据");
            return;
        }
        provider.expressAd = ads.get(0);
        provider.expressAd.setExpressInteractionListener(new NativeInteractionListener(this));
        provider.expressAd.render();
    }
}
