package com.pelridex.sdk.ad.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown in whole seconds that can pause and resume: onTick gets the seconds left once a
 * second from start, onFinish runs at zero.
 */
public abstract class CountDownHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Tick tick = new Tick();
    private int secondsLeft;
    private boolean running;

    public CountDownHelper(long millisInFuture, int ticks) {
        secondsLeft = ticks > 0 ? ticks : (int) (millisInFuture / 1000);
    }

    public abstract void onTick(int secondsLeft);

    public abstract void onFinish();

    public void start() {
        if (!running) {
            running = true;
            onTick(secondsLeft);
            handler.postDelayed(tick, 1000);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!running && secondsLeft > 0) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void cancel() {
        pause();
    }

    class Tick implements Runnable {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    }
}
