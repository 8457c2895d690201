package com.xr.xrsdk.listener;

import android.view.View;

public interface InteractionAdListener {
    void onADClickListener();

    void onShowAD(View view, int type);

    void onErrorListener(String msg);

    void onFullScreenAdCloseListener();
}
