package com.pelridex.sdk.ad.video;

import android.media.MediaPlayer;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The video played to its end: playing stops and the end of the ad is handled.
 */
final class RewardVideoLandscapeActivity$6 implements MediaPlayer.OnCompletionListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$6(RewardVideoLandscapeActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        RewardVideoLandscapeActivity.setPlaying(activity, false);
        RewardVideoLandscapeActivity.setPlayPosition(activity, 0);
        RewardVideoLandscapeActivity.videoCompleted(activity);
    }
}
