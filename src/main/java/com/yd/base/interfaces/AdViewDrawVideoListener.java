/*
 * Draw video ad events: views loaded, click and show, plus inherited failure.
 */
package com.yd.base.interfaces;

import android.view.View;

import java.util.List;

public interface AdViewDrawVideoListener extends AdViewListener {
    void onAdViewLoaded(List<View> viewList);

    void onAdClick(String msg);

    void onAdShow();
}
