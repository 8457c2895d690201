package com.cynenix.equchong.service.widget;

import java.util.TimerTask;

/** The listener service's timer tick, handed to the main thread. */
class ListenerTask extends TimerTask {
    final AppListener service;

    ListenerTask(AppListener service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.handler.sendEmptyMessage(ListenerHandler.MSG_TICK);
    }
}
