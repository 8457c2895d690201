// Stand-in for Pangle's (CSJ) ad loader, which is not served: a splash load answers on the main
// thread with a placeholder ad, or with an error when the slot has no code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(40004, "code id is empty");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId()));
                }
            }
        });
    }
}
