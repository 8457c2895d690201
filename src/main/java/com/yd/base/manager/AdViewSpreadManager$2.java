package com.yd.base.manager;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.config.exception.YdError;

/**
 * Wraps the host's spread listener: a shown ad starts the skip pill's countdown and gets the "AD"
 * label; a close or a failure stops the countdown.
 */
class AdViewSpreadManager$2 implements AdViewSpreadListener {
    final AdViewSpreadManager manager;
    final AdViewSpreadListener hostListener;

    AdViewSpreadManager$2(AdViewSpreadManager manager, AdViewSpreadListener hostListener) {
        this.manager = manager;
        this.hostListener = hostListener;
    }

    @Override
    public void onAdDisplay() {
        manager.isResultReturn = true;
        manager.openSkipView();
        AdViewSpreadManager.addAdLabel(manager);
        if (hostListener != null) {
            hostListener.onAdDisplay();
        }
    }

    @Override
    public void onAdClose() {
        manager.closeSkipView();
        if (hostListener != null) {
            hostListener.onAdClose();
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
        manager.closeSkipView();
        if (hostListener != null) {
            hostListener.onAdFailed(ydError);
        }
    }
}
