package com.yd.base.interfaces;

/**
 * A rewarded video's countdown, failure and end (status 1: watched to the reward).
 */
public interface OnAdListener {
    void onVideoCountdown(String mediaId, long countdown);

    void onVideoOpenError(String message);

    void onVideoComplete(int status, String message);
}
