package com.jd.ad.sdk.listener;

import android.view.View;

/**
 * Ad state callback.
 */
public interface AdStateCallback {

    /**
     * bid succeeded
     */
    void onBidSuccess();

    /**
     * ad failed to load
     *
     * @param placementId place id
     */
    void onAdFailed(String placementId);

    /**
     * ad loaded
     *
     * @param placementId place id
     */
    void onAdLoaded(String placementId);

    /**
     * ad or ad container shown
     *
     * @param adView ad view
     */
    void onAdShown(View adView);

    /**
     * ad closed
     */
    void onAdClosed();

    /**
     * ad clicked
     */
    void onAdClicked();

    /**
     * ad show cancelled
     */
    void onAdCancelled();
}
