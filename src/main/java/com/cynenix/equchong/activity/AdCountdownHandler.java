/*
 * Turns each message it handles into a countdown step for the AdInfo it holds. The message's what
 * value is logged, written after 取消 on the ad button, and passed to AdInfo.onCountdown.
 */
package com.cynenix.equchong.activity;

import android.os.Handler;
import android.os.Message;

import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class AdCountdownHandler extends Handler {
    final AdInfo adInfo;

    AdCountdownHandler(AdInfo adInfo) {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.adInfo = adInfo;
    }

    @Override
    public void handleMessage(Message message) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.handleMessage(message);
        LogUtil2.e(message.what + "");
        // Example: a message with what 3 makes the button read 取消3.
        adInfo.adbutton.setText("取消" + message.what);
        adInfo.onCountdown(message.what);
    }
}
