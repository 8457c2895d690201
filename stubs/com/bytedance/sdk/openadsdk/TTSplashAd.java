// Stand-in for Pangle's (CSJ) splash ad, com.bytedance.sdk.openadsdk.TTSplashAd.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
