// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: a loaded splash: a placeholder view, shown, then its time runs out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstandin.StandInAds;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        view = StandInAds.placeholder(context, "Pangle", codeId);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        this.listener = listener;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 1);
            }
        });
        StandInAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, StandInAds.SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
