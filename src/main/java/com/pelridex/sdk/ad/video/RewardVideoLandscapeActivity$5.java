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
        RewardVideoLandscapeActivity.getLoadingProgress(activity).setVisibility(View.GONE);
        UniversalVideoView videoView = RewardVideoLandscapeActivity.getVideoView(activity);
        videoView.setMediaPlayer(mp);
        videoView.setMute(RewardVideoLandscapeActivity.getMuted(activity));
        videoView.seekTo(RewardVideoLandscapeActivity.getPlayPosition(activity));
        videoView.start();
        RewardVideoLandscapeActivity.setPlaying(activity, true);
        RewardVideoLandscapeActivity.setPlayCount(activity, RewardVideoLandscapeActivity.getPlayCount(activity) + 1);
        RewardVideoLandscapeActivity.getCountDown(activity).start();
    }
}
