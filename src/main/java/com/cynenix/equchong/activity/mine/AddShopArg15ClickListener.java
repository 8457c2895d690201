package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The goods form's row ll_arg15: one listener for every form, which its view's screen answers. */
final class AddShopArg15ClickListener implements View.OnClickListener {
    static final AddShopArg15ClickListener INSTANCE = new AddShopArg15ClickListener();

    private AddShopArg15ClickListener() {
    }

    @Override
    public void onClick(View v) {
        AddShopActivity.showValidityStartPicker(v);
    }
}
