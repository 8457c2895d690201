package com.pelridex.sdk.ad.video;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The bottom bar: a click on the ad.
 */
final class RewardVideoLandscapeActivity$10 implements View.OnClickListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$10(RewardVideoLandscapeActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        RewardVideoLandscapeActivity.clickAd(activity);
    }
}
