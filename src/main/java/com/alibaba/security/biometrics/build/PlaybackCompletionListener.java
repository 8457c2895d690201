package com.alibaba.security.biometrics.build;

import android.media.MediaPlayer;

/**
 * A sound ended: the player's play time is over.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer player;

    public PlaybackCompletionListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.playDuration = 0;
    }
}
