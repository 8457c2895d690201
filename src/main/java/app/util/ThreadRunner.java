package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread.
 */
public class ThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
