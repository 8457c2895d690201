package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's address row: onAddressClick. */
class ShopPersonAddressListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonAddressListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onAddressClick(v);
    }
}
