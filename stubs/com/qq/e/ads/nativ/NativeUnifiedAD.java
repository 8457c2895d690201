// Stand-in for Tencent GDT ad SDK, not served: loads self-render ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String appId;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setBrowserType(BrowserType type) {
    }

    public void loadData(final int count) {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.fills(appId, posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                List<NativeUnifiedADData> list = new ArrayList<>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    list.add(new NativeUnifiedADData(i));
                }
                listener.onADLoaded(list);
            }
        });
    }
}
