// Stand-in for the Sigmob ad SDK, which can't be had: its start entry.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return SHARED;
    }

    public void setDebugEnable(boolean debug) {
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
