package com.cynenix.equchong.fragment.mine;

import android.view.View;

/** The confirm button of "take this goods item down?": sends the take-down. */
class OffShelfConfirmListener implements View.OnClickListener {
    final ShopManagerItemListener itemListener;
    final int position;

    OffShelfConfirmListener(ShopManagerItemListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        itemListener.offShelfItem(position, v);
    }
}
