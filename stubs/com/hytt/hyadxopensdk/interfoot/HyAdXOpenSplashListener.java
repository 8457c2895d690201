// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: the splash's listener.
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenSplashListener {
    void onAdFill(int code, String message, View view);

    void onAdFailed(int code, String message);

    void onAdShow(int code, String message);

    void onAdSkip(int code, String message);

    void onAdTimeOver(int code, String message);

    void onAdClick(int code, String message);
}
