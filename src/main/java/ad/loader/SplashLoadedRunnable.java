package ad.loader;

import ad.splash.AdPageTask;

/**
 * Hands the prepared splash ad to the splash request's callback on the main thread.
 */
public class SplashLoadedRunnable implements Runnable {
    public final SplashRequestHandler handler;
    public final AdPageTask task;

    public SplashLoadedRunnable(SplashRequestHandler handler, AdPageTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.callback.onSplashLoaded(task);
    }
}
