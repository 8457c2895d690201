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
        ReportHelper.getInstance().reportDisplay(TtBannerAdapter.access$000(adapter), TtBannerAdapter.access$100(adapter),
                TtBannerAdapter.access$200(adapter));
        TtBannerAdapter.access$302(adapter, ads.get(0));
        TtBannerAdapter.access$500(adapter);
        TtBannerAdapter.access$300(adapter).render();
        TtBannerAdapter.access$400(adapter, TtBannerAdapter.access$300(adapter).getExpressAdView());
    }
}
