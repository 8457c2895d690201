/*
 * Template ad events: views received, a single view closed, and clicks by index.
 */
package com.yd.base.interfaces;

import android.view.View;

import java.util.List;

public interface AdViewTemplateListener extends AdViewListener {
    void onReceived(List<View> nativeViewList);

    void onClosed(View view);

    void onAdClick(int index, String msg);
}
