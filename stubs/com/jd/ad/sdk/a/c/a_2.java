// Stand-in for the JD ad SDK (obfuscated names), which can't be had: the interstitial.
package com.jd.ad.sdk.a.c;

import android.app.Activity;

import com.jd.ad.sdk.a.JadAd;
import com.jd.ad.sdk.work.JadPlacementParams;

public class a_2 extends JadAd {
    public a_2(Activity activity, JadPlacementParams params, com.jd.ad.sdk.a.a_2 listener) {
        super(activity, params, listener);
    }
}
