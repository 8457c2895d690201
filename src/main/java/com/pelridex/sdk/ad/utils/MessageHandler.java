package com.pelridex.sdk.ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that passes its messages to a callback.
 */
public class MessageHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message message);
    }

    private final MessageCallback callback;

    public MessageHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }
}
