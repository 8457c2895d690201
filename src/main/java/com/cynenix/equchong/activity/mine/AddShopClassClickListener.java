package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The goods form's category row. */
class AddShopClassClickListener implements View.OnClickListener {
    final AddShopActivity activity;

    AddShopClassClickListener(AddShopActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShopClassClick(v);
    }
}
