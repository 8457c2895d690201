package com.cynenix.equchong.activity;

import android.app.Activity;
import android.view.View;

/** A back arrow that closes its screen. */
class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
