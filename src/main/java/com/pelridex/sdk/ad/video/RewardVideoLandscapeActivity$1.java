package com.pelridex.sdk.ad.video;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Runs one second after onCreate: while the video has not started playing, the loading spinner
 * shows.
 */
final class RewardVideoLandscapeActivity$1 implements Runnable {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$1(RewardVideoLandscapeActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (!RewardVideoLandscapeActivity.getPlaying(activity)) {
            RewardVideoLandscapeActivity.getLoadingProgress(activity).setVisibility(View.VISIBLE);
        }
    }
}
