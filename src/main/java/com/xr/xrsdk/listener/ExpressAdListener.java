package com.xr.xrsdk.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Express ad outcomes of ExpressView: CSJ ads, GDT ads, or a failed load.
 */
public interface ExpressAdListener {
    void onLoadADListener(List<TTNativeExpressAd> list);

    void onLoadErrorListener();

    void onADClickListener();

    void onErrorListener(String msg);

    void onCloseListener();

    void onLoadGDTADListener(List<NativeExpressADView> list);
}
