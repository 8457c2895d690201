package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's name row: onShopNameClick. */
class ShopPersonNameListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonNameListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShopNameClick(v);
    }
}
