package com.cynenix.equchong.activity;

import android.view.View;

/** The merchant centre's back arrow. */
class ShopCenterBackListener implements View.OnClickListener {
    final ShopCenterActivity activity;

    ShopCenterBackListener(ShopCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
