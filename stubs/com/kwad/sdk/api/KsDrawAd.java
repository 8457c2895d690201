// Stand-in for the Kuaishou ad SDK, which can't be had: a draw ad, whose view is a placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.StandInAds;

public class KsDrawAd {
    private final long posId;

    KsDrawAd(long posId) {
        this.posId = posId;
    }

    public View getDrawView(Context context) {
        return StandInAds.placeholder(context, "Kuaishou", String.valueOf(posId));
    }
}
