package com.cynenix.equchong.activity;

import android.view.View;

/**
 * Keeps the scroll strip's offset on the power screen, from which the period in its middle is
 * found when the finger lifts.
 */
class PowerScrollListener implements View.OnScrollChangeListener {
    final PowerInfoActivity activity;

    PowerScrollListener(PowerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.scrollOffset = scrollX;
    }
}
