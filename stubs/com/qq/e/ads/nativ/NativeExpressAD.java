// Stand-in for GDT's (Tencent ads) express ad loader, com.qq.e.ads.nativ.NativeExpressAD: loadAD(n)
// answers n placeholder views, or onNoAD without an app id or a placement id.
package com.qq.e.ads.nativ;

import com.qq.e.ads.cfg.VideoOption;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String appId;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, StandInAds.INIT_APP_ID, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(final int count) {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.refusal(appId, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
