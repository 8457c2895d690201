// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the interstitial's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
