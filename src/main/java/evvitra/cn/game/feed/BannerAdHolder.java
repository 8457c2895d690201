package evvitra.cn.game.feed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * A game banner's load: the first ad gets its listeners and is rendered into the container.
 */
class BannerAdHolder implements TTAdNative.NativeExpressAdListener {
    final ExpressAdProvider provider;
    final ViewGroup container;
    final EvvitraBannerViewListener listener;

    BannerAdHolder(ExpressAdProvider provider, ViewGroup container, EvvitraBannerViewListener listener) {
        this.provider = provider;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onBannerRequestFailed(provider.adId, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(16, "请求未获取到数据");
            return;
        }
        provider.expressAd = ads.get(0);
        if (listener != null) {
            listener.onBannerRequestSuccess(provider.adId, -1, -1);
        }
        provider.expressAd.setExpressInteractionListener(new BannerInteractionListener(this));
        provider.expressAd.setDownloadListener(new BannerDownloadListener(this));
        provider.setupDislike(provider.expressAd, false, container);
        provider.expressAd.render();
    }
}
