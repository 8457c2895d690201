package com.cynenix.equchong.service.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the listener service's ticks on the main thread. */
class ListenerHandler extends Handler {
    static final int MSG_TICK = 1;
    final AppListener service;

    ListenerHandler(AppListener service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TICK) {
            service.onTick();
        }
    }
}
