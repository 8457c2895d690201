package com.cynenix.equchong.activity.business;

import android.view.View;

/** Back leaves the exchange records. */
class ProChangeBackListener implements View.OnClickListener {
    final ProChangeListActivity activity;

    ProChangeBackListener(ProChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
