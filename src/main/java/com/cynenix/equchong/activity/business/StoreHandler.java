package com.cynenix.equchong.activity.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Ticks the store page's seckill countdowns once a second while the seckill list is shown. */
class StoreHandler extends Handler {
    static final int TICK = 1;
    final StoreActivity activity;

    StoreHandler(StoreActivity storeActivity) {
        super(Looper.getMainLooper());
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != TICK || !StoreActivity.getHasLoaded(activity) || activity.isFinishing()) {
            return;
        }
        activity.tick();
        StoreActivity.getHandler(activity).sendEmptyMessageDelayed(TICK, 1000);
    }
}
