package com.pelridex.sdk.ad.model;

import com.pelridex.sdk.WNAdDownloadListener;
import com.pelridex.sdk.WNRewardVideoAd;

/**
 * A loaded ad waiting for its screen, with the host's listeners.
 */
public class AdHolder {
    public final AdData adData;
    private final WNRewardVideoAd.InteractionListener interactionListener;
    private final WNAdDownloadListener downloadListener;

    public AdHolder(AdData adData, WNRewardVideoAd.InteractionListener interactionListener, WNAdDownloadListener downloadListener) {
        this.adData = adData;
        this.interactionListener = interactionListener;
        this.downloadListener = downloadListener;
    }

    public WNRewardVideoAd.InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public WNAdDownloadListener getDownloadListener() {
        return downloadListener;
    }
}
