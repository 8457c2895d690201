// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the banner view; loadAD shows a placeholder, or reports no ad for a slot that doesn't fill.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstandin.StandInAds;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                addView(StandInAds.placeholder(getContext(), "GDT", posId));
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
