// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: one self-render native ad's data.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAds;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private final String posId;
    private final Map<String, Object> ext = new HashMap<>();
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT ad " + posId;
    }

    public String getDesc() {
        return "stand-in native ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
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

    /** The click views report clicks; the ad reports its exposure once bound. */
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
        StandInAds.post(new Runnable() {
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
