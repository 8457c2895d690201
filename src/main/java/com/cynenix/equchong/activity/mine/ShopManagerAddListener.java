package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The title's "添加": opens the form of a new good. */
class ShopManagerAddListener implements View.OnClickListener {
    final ShopManagerActivity manager;

    ShopManagerAddListener(ShopManagerActivity manager) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.onAddClick(v);
    }
}
