package com.yd.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.TimerTask;

/**
 * The skip pill's countdown: each second (message 111 on the main thread) the pill shows the
 * seconds left; at 0 the spread closes.
 */
class AdViewSpreadManager$3 extends TimerTask implements Handler.Callback {
    final AdViewSpreadManager manager;

    AdViewSpreadManager$3(AdViewSpreadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Handler handler = AdViewSpreadManager.getMessageHandler(manager);
        if (handler == null) {
            handler = AdViewSpreadManager.setMessageHandler(manager, new Handler(Looper.getMainLooper(), this));
        }
        handler.sendEmptyMessage(111);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 111 || manager.destroyed) {
            return false;
        }
        int seconds = manager.countdownSeconds--;
        AdViewSpreadManager.updateSkipText(manager, Math.max(seconds, 0));
        if (seconds <= 0) {
            manager.cancelTickTimer();
            if (AdViewSpreadManager.getSpreadListener(manager) != null) {
                AdViewSpreadManager.getSpreadListener(manager).onAdClose();
            }
        }
        return true;
    }
}
