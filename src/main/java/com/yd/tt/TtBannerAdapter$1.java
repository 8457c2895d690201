package com.yd.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;

import java.util.List;

/**
 * The banner's load answer: the first ad is kept, bound to the listeners and rendered; its view
 * goes to the host. An error or an empty answer goes to disposeError.
 */
class TtBannerAdapter$1 implements TTAdNative.NativeExpressAdListener {
    final TtBannerAdapter adapter;

    TtBannerAdapter$1(TtBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.disposeError(new YdError(code, message));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adapter.disposeError(new YdError(110, "ad is null!"));
            return;
        }
        ReportHelper.getInstance().reportDisplay(TtBannerAdapter.getKey(adapter), TtBannerAdapter.getUuid(adapter),
                TtBannerAdapter.getRation(adapter));
        TtBannerAdapter.setTTAd(adapter, ads.get(0));
        TtBannerAdapter.bindAdListener(adapter);
        TtBannerAdapter.getTTAd(adapter).render();
        TtBannerAdapter.onYdAdSuccess(adapter, TtBannerAdapter.getTTAd(adapter).getExpressAdView());
    }
}
