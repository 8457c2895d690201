// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the splash's listener.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
