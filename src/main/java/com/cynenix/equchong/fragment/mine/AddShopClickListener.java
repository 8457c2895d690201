package com.cynenix.equchong.fragment.mine;

import android.view.View;

/** The empty goods list's add button opens the new-goods form. */
class AddShopClickListener implements View.OnClickListener {
    final ShopManagerFragment fragment;

    AddShopClickListener(ShopManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddShop(v);
    }
}
