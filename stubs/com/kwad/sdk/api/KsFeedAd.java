// Stand-in for the Kuaishou ad SDK, which can't be had: a feed ad, whose view is a placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.StandInAds;

public class KsFeedAd {
    private final long posId;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public View getFeedView(Context context) {
        return StandInAds.placeholder(context, "Kuaishou", String.valueOf(posId));
    }
}
