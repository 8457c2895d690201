// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the self-render native loader.
package com.qq.e.ads.nativ;

import com.qq.e.ads.cfg.BrowserType;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.StandInAds;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener);
    }

    public void setBrowserType(BrowserType type) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadData(final int count) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                List<NativeUnifiedADData> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    list.add(new NativeUnifiedADData(posId));
                }
                listener.onADLoaded(list);
            }
        });
    }
}
