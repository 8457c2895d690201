// Stand-in for the Kuaishou ad SDK, which can't be had: a self-render native ad's data.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsNativeAd {
    private final long posId;

    KsNativeAd(long posId) {
        this.posId = posId;
    }

    public String getAppName() {
        return "Kuaishou ad " + posId;
    }

    public String getAdDescription() {
        return "stand-in native ad";
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }
}
