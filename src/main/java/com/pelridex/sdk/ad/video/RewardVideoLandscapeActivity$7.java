/*
 * Handles a playback error of the landscape reward video. It hides the loading spinner if it is
 * showing. Unless the video has already completed, it tracks event 60009 with the player's what
 * and extra codes, logs the same text and closes the activity.
 */
package com.pelridex.sdk.ad.video;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.pelridex.sdk.ad.tracker.AdTracker;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

final class RewardVideoLandscapeActivity$7 implements MediaPlayer.OnErrorListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$7(RewardVideoLandscapeActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (RewardVideoLandscapeActivity.getLoadingProgress(activity).getVisibility() == View.VISIBLE) {
            RewardVideoLandscapeActivity.getLoadingProgress(activity).setVisibility(View.GONE);
        }
        // After videoCompleted has set completed, an error is neither tracked nor allowed to close
        // the screen, because completion and reward were already reported by then.
        if (RewardVideoLandscapeActivity.getCompleted(activity)) return false;
        AdTracker.trackEvent(RewardVideoLandscapeActivity.getAdInfo(activity), 60009,
                "reward video(landscape) play error: " + what + " " + extra);
        Log.e("LAD_LOG", "reward video(landscape) play error: " + what + " " + extra);
        activity.finish();
        return false;
    }
}
