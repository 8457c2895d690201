package com.xr.xrsdk.listener;

/**
 * Splash ad outcomes of SplashView.
 */
public interface SplashAdLisener {
    void onShowAD();

    void onADClickListener();

    void onErrorListener(String msg);

    /** The splash is over (closed, skipped or timed out): the host goes on. */
    void onCloseListener();
}
