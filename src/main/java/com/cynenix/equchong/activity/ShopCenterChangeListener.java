package com.cynenix.equchong.activity;

import android.view.View;

/** The merchant centre's "change" text, which opens ShopChangeCActivity. */
class ShopCenterChangeListener implements View.OnClickListener {
    final ShopCenterActivity activity;

    ShopCenterChangeListener(ShopCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onChangeClick(v);
    }
}
