package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The basic information screen's banking row: onBankingClick. */
class ShopPersonBankingListener implements View.OnClickListener {
    final ShopPersonActivity activity;

    ShopPersonBankingListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBankingClick(v);
    }
}
