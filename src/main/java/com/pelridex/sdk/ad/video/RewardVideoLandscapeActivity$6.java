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
        RewardVideoLandscapeActivity.access$4600(activity, false);
        RewardVideoLandscapeActivity.access$4000(activity, 0);
        RewardVideoLandscapeActivity.access$5500(activity);
    }
}
