// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: NativeExpressAD with only the members the evvitra adapters call.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;
import java.util.List;

import android.content.Context;

import java.util.ArrayList;

import adstandin.StandInAds;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener);
    }

    /** Loads count ads (placeholders), or reports no ad for a slot that doesn't fill. */
    public void loadAD(final int count) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, posId, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }


    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView nativeExpressADView);
        void onADCloseOverlay(NativeExpressADView nativeExpressADView);
        void onADClosed(NativeExpressADView nativeExpressADView);
        void onADExposure(NativeExpressADView nativeExpressADView);
        void onADLeftApplication(NativeExpressADView nativeExpressADView);
        void onADLoaded(List<NativeExpressADView> list);
        void onADOpenOverlay(NativeExpressADView nativeExpressADView);
        void onNoAD(AdError adError);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
    }
}
