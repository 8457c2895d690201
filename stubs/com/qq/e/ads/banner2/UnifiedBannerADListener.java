// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: UnifiedBannerADListener with only the members the evvitra adapters call.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClicked();
    void onADCloseOverlay();
    void onADClosed();
    void onADExposure();
    void onADLeftApplication();
    void onADOpenOverlay();
    void onADReceive();
    void onNoAD(AdError adError);
}
