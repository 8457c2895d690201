package evvitra.cn.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import evvitra.cn.inter.vlionnative.NativeExposuredCallback;

/**
 * The host showed the self-rendered ad: its exposure goes through the ad's event listener.
 */
class GdtNativeExposureCallback implements NativeExposuredCallback {
    final GdtNativeUnifiedListener unifiedListener;
    final NativeUnifiedADData adData;

    GdtNativeExposureCallback(GdtNativeUnifiedListener unifiedListener, NativeUnifiedADData adData) {
        this.unifiedListener = unifiedListener;
        this.adData = adData;
    }

    @Override
    public void onNativeExposured() {
        new GdtNativeEventListener(this, null).onADExposed();
    }
}
