/*
 * Video ad lifecycle events: prepared, shown, completed, skipped, rewarded, clicked and closed,
 * plus inherited failure.
 */
package com.yd.base.interfaces;

public interface AdViewVideoListener extends AdViewListener {
    //incentive
    void onVideoReward();

    void onSkipVideo();

    void onVideoCompleted();

    void onAdClick(String msg);

    void onVideoPrepared();

    void onAdClose();

    void onAdShow();
}
