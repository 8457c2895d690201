package com.cynenix.equchong.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the app's started activities and tells its callbacks when the first one starts (the app
 * comes to the foreground) and when the last one stops (the app goes to the background).
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public interface AppStateCallback {
        void onForeground();

        void onBackground();
    }

    private final List<AppStateCallback> callbacks = new ArrayList<>();
    private int started;

    public static ForegroundTracker init(Application application) {
        ForegroundTracker tracker = new ForegroundTracker();
        application.registerActivityLifecycleCallbacks(tracker);
        return tracker;
    }

    public void addCallback(AppStateCallback callback) {
        callbacks.add(callback);
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (AppStateCallback callback : callbacks) {
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (AppStateCallback callback : callbacks) {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
