/*
 * Single no-argument callback, ceil, that passes no data to the receiver.
 */
package com.yd.em.callback;

public interface OnEmTableLayoutCeilListener {
    void ceil();
}
