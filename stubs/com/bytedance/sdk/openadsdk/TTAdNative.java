// Stand-in for ByteDance Pangle ad SDK, not served: loads express ads (banner, draw feed) as
// placeholder views; a request without a code id has no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, "穿山甲 Banner 广告");
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, "穿山甲 Draw 视频广告");
    }

    private void load(final AdSlot slot, final NativeExpressAdListener listener, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.codeId)) {
                    listener.onError(40004, "没有广告");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(slot.adCount, 1); i++) {
                    ads.add(new TTNativeExpressAd(context, text));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }
}
