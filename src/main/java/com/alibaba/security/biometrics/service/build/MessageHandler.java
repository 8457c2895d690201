/*
 * Handler lifecycle: prepare, handle messages with a boolean result, then release; ENABLED and
 * DISABLED name the flag values.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

public interface MessageHandler {
    boolean ENABLED = true;
    boolean DISABLED = false;

    void prepare();

    /**
     * @param msg 消息对象
     */
    boolean handleMessage(Message msg);

    void release();

    String getName();
}
