/*
 * Callback through which a screen fills the left, center and right top-bar layouts.
 */
package com.yd.base.base;

import android.widget.LinearLayout;

public interface ShowTabBarListener {
    void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight);
}
