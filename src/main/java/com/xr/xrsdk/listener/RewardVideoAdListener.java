package com.xr.xrsdk.listener;

public interface RewardVideoAdListener {
    void onADClickListener();

    /** The video was watched to its reward. */
    void onCompleteVideoListener();

    void onLoadErrorListener(String msg);

    void onShowVideoListener();
}
