package com.pelridex.sdk.ad.video;

import android.media.MediaPlayer;
import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The video is ready: the spinner goes, the player takes the mute state, playback starts from the
 * kept position, the play count goes up and the countdown starts.
 */
final class RewardVideoLandscapeActivity$5 implements MediaPlayer.OnPreparedListener {
    final RewardVideoLandscapeActivity activity;

    RewardVideoLandscapeActivity$5(RewardVideoLandscapeActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        RewardVideoLandscapeActivity.access$4500(activity).setVisibility(View.GONE);
        UniversalVideoView videoView = RewardVideoLandscapeActivity.access$4200(activity);
        videoView.setMediaPlayer(mp);
        videoView.setMute(RewardVideoLandscapeActivity.access$4900(activity));
        videoView.seekTo(RewardVideoLandscapeActivity.access$6400(activity));
        videoView.start();
        RewardVideoLandscapeActivity.access$4600(activity, true);
        RewardVideoLandscapeActivity.access$4400(activity, RewardVideoLandscapeActivity.access$6500(activity) + 1);
        RewardVideoLandscapeActivity.access$4800(activity).start();
    }
}
