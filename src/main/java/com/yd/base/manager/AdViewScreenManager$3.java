package com.yd.base.manager;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.config.exception.YdError;

/**
 * Wraps the host's screen listener: a shown ad stops the time limit and starts the countdown.
 */
class AdViewScreenManager$3 implements AdViewScreenListener {
    final AdViewScreenManager manager;
    final AdViewScreenListener hostListener;

    AdViewScreenManager$3(AdViewScreenManager manager, AdViewScreenListener hostListener) {
        this.manager = manager;
        this.hostListener = hostListener;
    }

    @Override
    public void onAdDisplay() {
        manager.isResultReturn = true;
        AdViewScreenManager.cancelTimeout(manager);
        AdViewScreenManager.startCountdown(manager);
        if (hostListener != null) {
            hostListener.onAdDisplay();
        }
    }

    @Override
    public void onAdTick(int tick) {
        if (hostListener != null) {
            hostListener.onAdTick(tick);
        }
    }

    @Override
    public void onAdSkipped() {
        if (hostListener != null) {
            hostListener.onAdSkipped();
        }
    }

    @Override
    public void onAdClick(String msg) {
        if (hostListener != null) {
            hostListener.onAdClick(msg);
        }
    }

    @Override
    public void onAdFailed(YdError ydError) {
        AdViewScreenManager.cancelTimeout(manager);
        if (hostListener != null) {
            hostListener.onAdFailed(ydError);
        }
    }
}
