package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's confirm row: onSaveClick. */
class ShopPersonConfirmListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonConfirmListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSaveClick(v);
    }
}
