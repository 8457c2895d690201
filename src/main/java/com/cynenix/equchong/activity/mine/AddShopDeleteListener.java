package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The confirmed delete of a refused good. */
class AddShopDeleteListener implements View.OnClickListener {
    final AddShopActivity activity;

    AddShopDeleteListener(AddShopActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteShop();
    }
}
