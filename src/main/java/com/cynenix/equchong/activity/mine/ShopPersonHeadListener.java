package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's head row: onHeadClick. */
class ShopPersonHeadListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonHeadListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeadClick(v);
    }
}
