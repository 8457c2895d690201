package com.yd.base.manager;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.config.exception.YdError;

/**
 * The screen request's time limit: without an answer by then, the adapter's answer is dropped and
 * the host is told.
 */
class AdViewScreenManager$1 implements Runnable {
    final AdViewScreenManager manager;
    final AdViewScreenListener hostListener;

    AdViewScreenManager$1(AdViewScreenManager manager, AdViewScreenListener hostListener) {
        this.manager = manager;
        this.hostListener = hostListener;
    }

    @Override
    public void run() {
        if (manager.isResultReturn) {
            return;
        }
        manager.isResultReturn = true;
        if (manager.getAdapter() != null) {
            manager.getAdapter().requestTimeout();
        }
        if (hostListener != null) {
            hostListener.onAdFailed(new YdError(0, "请求广告超时"));
        }
    }
}
