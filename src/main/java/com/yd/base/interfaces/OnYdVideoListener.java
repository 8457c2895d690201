package com.yd.base.interfaces;

/**
 * The events of a rewarded video.
 */
public interface OnYdVideoListener {
    void onYdAdExposure();

    void onYdVideoReward(String message);

    void onYdAdDismiss();

    void onYdAdClick();

    void onYdAdFailed(String message);

    void onYdVideoComplete();
}
