package com.pelridex.sdk.ad.video;

import android.view.View;

import com.pelridex.sdk.ad.widget.CountDownHelper;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The countdown over the video's length: shows the seconds left and hides itself at zero.
 */
final class RewardVideoLandscapeActivity$8 extends CountDownHelper {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$8(RewardVideoLandscapeActivity activity, long millisInFuture, int ticks) {
        super(millisInFuture, ticks);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final void onTick(int secondsLeft) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        RewardVideoLandscapeActivity.getCountdownText(activity).setText(secondsLeft + "s");
    }

    @Override
    public final void onFinish() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        RewardVideoLandscapeActivity.getCountdownText(activity).setVisibility(View.GONE);
    }
}
