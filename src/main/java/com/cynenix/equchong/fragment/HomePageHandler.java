package com.cynenix.equchong.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The home tab's timer: MSG_SUBMIT_AGAIN lets "save beans" be tapped again after a submission. */
class HomePageHandler extends Handler {
    static final int MSG_SUBMIT_AGAIN = 1;
    final HomePageFragment fragment;

    HomePageHandler(HomePageFragment fragment) {
        super(Looper.getMainLooper());
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (msg.what == MSG_SUBMIT_AGAIN) {
            fragment.canSubmit = true;
        }
    }
}
