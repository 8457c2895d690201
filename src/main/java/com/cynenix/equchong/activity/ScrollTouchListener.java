package com.cynenix.equchong.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * When the finger lifts from the power screen's scroll strip, the period nearest its middle is
 * selected and its record loaded.
 */
class ScrollTouchListener implements View.OnTouchListener {
    final PowerInfoActivity activity;

    ScrollTouchListener(PowerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && activity.titleWidth > 0) {
            activity.selectItem(Math.round((float) activity.scrollOffset / activity.titleWidth));
        }
        return false;
    }
}
