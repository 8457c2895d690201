/*
 * Applies a quantity confirmed in QuantityDialog to AskPortableListAdapter. It writes the number
 * into the row's text, stores it in the adapter's shared quantity field and updates the minus
 * icon. Cancelling changes nothing.
 */
package com.cynenix.equchong.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.dialog.QuantityDialog;

class QuantityChangeHandler implements QuantityDialog.OnQuantityListener {
    final TextView quantityView;
    final ImageView imageView;
    final AskPortableListAdapter adapter;

    QuantityChangeHandler(AskPortableListAdapter adapter,TextView quantityView, ImageView imageView) {
        this.adapter = adapter;
        this.quantityView = quantityView;
        this.imageView = imageView;
    }

    @Override
    public void onConfirm(int quantity) {
        quantityView.setText(quantity + "");
        adapter.quantity = quantity;
        // Uses the adapter's icon rule: askf at 1 and askyf otherwise.
        if (adapter.quantity == 1) {
            imageView.setImageResource(R.mipmap.askf);
        }else{
            imageView.setImageResource(R.mipmap.askyf);
        }
    }

    @Override
    public void onCancel() {
        // Nothing to do when the dialog is cancelled
    }
}
