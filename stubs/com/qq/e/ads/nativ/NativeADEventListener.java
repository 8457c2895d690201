// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: NativeADEventListener with only the members the evvitra adapters call.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();
    void onADError(AdError adError);
    void onADExposed();
    void onADStatusChanged();
}
