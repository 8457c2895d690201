// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the banner view. Listener under obfuscated names: a(AdView) ready, c(json) shown, a(json)
// clicked, b(json) closed, a(String) failed.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

import adstandin.StandInAds;

public class AdView extends FrameLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public static void setAppSid(Context context, String appSid) {
    }

    /** Setting the listener starts the load. */
    public void setListener(final AdViewListener listener) {
        this.listener = listener;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(adPlaceId)) {
                    listener.a("没有广告");
                    return;
                }
                addView(StandInAds.placeholder(getContext(), "Baidu", adPlaceId));
                listener.a(AdView.this);
                listener.c(new JSONObject());
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
