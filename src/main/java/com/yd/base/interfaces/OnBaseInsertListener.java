package com.yd.base.interfaces;

/**
 * An interstitial that showed and closed.
 */
public interface OnBaseInsertListener {
    void onClose();

    void onShow();
}
