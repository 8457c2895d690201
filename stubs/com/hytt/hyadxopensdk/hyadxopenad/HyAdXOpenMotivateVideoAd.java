// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: the reward video. Listener under obfuscated names: a(code,msg,view) cached, h play start,
// g reward verified, b closed, c load failed, e play failed, a(code,msg) clicked.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import adstandin.StandInAds;

public class HyAdXOpenMotivateVideoAd {
    private final String slotId;
    private final HyAdXOpenListener listener;
    private boolean ready;

    public HyAdXOpenMotivateVideoAd(Activity activity, String slotId, HyAdXOpenListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(slotId)) {
                    ready = true;
                    listener.a(0, "", null);
                } else {
                    listener.c(-1, "没有广告");
                }
            }
        });
    }

    public void show() {
        if (!ready) {
            listener.e(-1, "未加载");
            return;
        }
        ready = false;
        listener.h(0, "");
        listener.g(0, "");
        listener.b(0, "");
    }
}
