package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The goods form's row ll_arg16: one listener for every form, which its view's screen answers. */
final class AddShopArg16ClickListener implements View.OnClickListener {
    static final AddShopArg16ClickListener INSTANCE = new AddShopArg16ClickListener();

    private AddShopArg16ClickListener() {
    }

    @Override
    public void onClick(View v) {
        AddShopActivity.showValidityEndPicker(v);
    }
}
