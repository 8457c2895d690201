package com.cynenix.equchong.activity.mine;

import android.view.View;

/** The goods form's row ll_arg14: one listener for every form, which its view's screen answers. */
final class AddShopArg14ClickListener implements View.OnClickListener {
    static final AddShopArg14ClickListener INSTANCE = new AddShopArg14ClickListener();

    private AddShopArg14ClickListener() {
    }

    @Override
    public void onClick(View v) {
        AddShopActivity.showEndTimePicker(v);
    }
}
