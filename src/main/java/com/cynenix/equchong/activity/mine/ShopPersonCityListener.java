package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's city row: onCityClick. */
class ShopPersonCityListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonCityListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCityClick(v);
    }
}
