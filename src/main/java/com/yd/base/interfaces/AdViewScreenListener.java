/*
 * Screen ad events: display, tick counts, skip and click, plus inherited failure.
 */
package com.yd.base.interfaces;

public interface AdViewScreenListener extends AdViewListener {
    void onAdDisplay();

    void onAdTick(int tick);

    void onAdSkipped();

    void onAdClick(String msg);
}
