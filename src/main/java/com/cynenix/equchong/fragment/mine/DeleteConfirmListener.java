package com.cynenix.equchong.fragment.mine;

import android.view.View;

/** The confirm button of "delete this goods item?": sends the delete. */
class DeleteConfirmListener implements View.OnClickListener {
    final ShopManagerItemListener itemListener;
    final int position;

    DeleteConfirmListener(ShopManagerItemListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        itemListener.deleteItem(position, v);
    }
}
