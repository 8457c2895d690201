// Stand-in for the Kuaishou ad SDK, which can't be had: one image of a native ad.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;

    KsImage(String url) {
        this.url = url;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty();
    }

    public String getImageUrl() {
        return url;
    }
}
