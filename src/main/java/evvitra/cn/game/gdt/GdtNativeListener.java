/*
 * Turns GDT native express callbacks into Evvitra native listener calls. onADLoaded reports
 * request success for the first loaded view and then renders it. The render result then arrives
 * through onRenderSuccess or onRenderFail, which report the show outcome. Clicks and no-ad errors
 * are forwarded. Exposure, close, leave-app and overlay callbacks are ignored.
 */
package evvitra.cn.game.gdt;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * Forwards GDT native express events to the Evvitra native listener.
 */
class GdtNativeListener implements NativeExpressAD.NativeExpressADListener {
    final GdtGameAdapter adapter;
    final EvvitraGameNativeListener listener;

    GdtNativeListener(GdtGameAdapter adapter, EvvitraGameNativeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // A null or empty list is reported as a failed request with code 16. A non-empty list
        // whose first element is null reports nothing at all.
        if (list == null || list.size() <= 0) {
            if (listener != null) {
                listener.onNativeRequestFailed(adapter.placementKey, 16, "请求未获取到数据");
            }
        } else {
            NativeExpressADView adView = list.get(0);
            if (adView != null) {
                if (listener != null) {
                    // Success is reported before render(), so the listener receives the view
                    // before its render result is known.
                    listener.onNativeRequestSuccess(adapter.placementKey, adView);
                }

                adView.render();
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        if (listener != null) {
            // The failure key appends "ERROR:" directly to the placement key, so appId "A" arrives
            // as "AERROR:", with code 102.
            listener.onNativeShowFailed(adapter.placementKey + "ERROR:", 102, "暂无广告");
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeShowSuccess(adapter.placementKey);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if (listener != null) {
            listener.onNativeClicked(adapter.placementKey);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            // Unlike the banner listener, this passes the SDK error message without the placement
            // key in front.
            listener.onNativeRequestFailed(adapter.placementKey, adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
