// Stand-in for Tencent GDT ad SDK, not served: one self-render ad's texts; binding it to a
// container makes the container clickable and reports the exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final int index;
    private NativeADEventListener eventListener;
    private final Map<String, Object> ext = new HashMap<>();

    NativeUnifiedADData(int index) {
        this.index = index;
        ext.put("clickUrl", "");
    }

    public String getTitle() {
        return "GDT 信息流广告 " + (index + 1);
    }

    public String getDesc() {
        return "广告描述";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                }
            });
        }
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onADExposed();
                }
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void setVideoMute(boolean mute) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
