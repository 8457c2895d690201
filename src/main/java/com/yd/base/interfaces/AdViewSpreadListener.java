/*
 * Spread ad events: display, close and click, plus inherited failure reporting.
 */
package com.yd.base.interfaces;

public interface AdViewSpreadListener extends AdViewListener {
    void onAdDisplay();

    void onAdClose();

    void onAdClick(String msg);
}
