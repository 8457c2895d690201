/*
 * Video check listener adding a reward callback with a message to failure.
 */
package com.yd.base.interfaces;

public interface AdViewVideoCheckListener extends AdViewListener {
    void onVideoCheckReward(String msg);
}
