package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's back row: onBackClick. */
class ShopPersonBackListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonBackListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
