package com.pelridex.sdk.ad.video;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The close button, shown by message 201: closes the screen.
 */
final class RewardVideoLandscapeActivity$2 implements View.OnClickListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$2(RewardVideoLandscapeActivity activity) {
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
        activity.finish();
    }
}
