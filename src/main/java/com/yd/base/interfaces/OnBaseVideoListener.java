package com.yd.base.interfaces;

/**
 * A rewarded video that showed and closed.
 */
public interface OnBaseVideoListener {
    void onClose();

    void onShow();
}
