package com.pelridex.sdk.ad.video;

import android.view.View;

import com.pelridex.sdk.R;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The mute button: turns the sound off or on and shows the matching icon.
 */
final class RewardVideoLandscapeActivity$9 implements View.OnClickListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$9(RewardVideoLandscapeActivity activity) {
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
        boolean muted = !RewardVideoLandscapeActivity.getMuted(activity);
        RewardVideoLandscapeActivity.setMuted(activity, muted);
        RewardVideoLandscapeActivity.getVideoView(activity).setMute(muted);
        RewardVideoLandscapeActivity.getMuteButton(activity).setImageResource(muted ? R.mipmap.ad_video_mute_on : R.mipmap.ad_video_mute_off);
    }
}
