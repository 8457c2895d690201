/*
 * Icon ad events: a view to display and a click, plus failure.
 */
package com.yd.base.interfaces;

import android.view.View;

public interface AdViewIconListener extends AdViewListener {

    void onAdDisplay(View view);

    void onAdClick(String msg);
}
