package com.alibaba.security.biometrics.build;

/**
 * Plays a sound at once, on the player's thread.
 */
public class ImmediatePlay implements Runnable {
    public final SoundPlayer player;
    public final int resId;

    public ImmediatePlay(SoundPlayer player, int resId) {
        this.player = player;
        this.resId = resId;
    }

    @Override
    public void run() {
        player.play(resId, null);
    }
}
