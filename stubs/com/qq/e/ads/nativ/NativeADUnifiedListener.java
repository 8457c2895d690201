// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: NativeADUnifiedListener with only the members the evvitra adapters call.
package com.qq.e.ads.nativ;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);
    void onNoAD(AdError adError);
}
