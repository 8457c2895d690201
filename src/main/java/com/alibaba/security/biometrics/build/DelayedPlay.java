package com.alibaba.security.biometrics.build;

/**
 * Plays a sound once the one before it has ended.
 */
public class DelayedPlay implements Runnable {
    public final SoundPlayer player;
    public final int resId;

    public DelayedPlay(SoundPlayer player, int resId) {
        this.player = player;
        this.resId = resId;
    }

    @Override
    public void run() {
        player.play(resId, null);
    }
}
