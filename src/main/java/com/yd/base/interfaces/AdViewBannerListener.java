/*
 * Banner ad events: view received, closed and clicked, plus inherited failure.
 */
package com.yd.base.interfaces;

import android.view.View;

public interface AdViewBannerListener extends AdViewListener {
    void onReceived(View view);

    void onClosed();

    void onAdClick(String msg);
}
