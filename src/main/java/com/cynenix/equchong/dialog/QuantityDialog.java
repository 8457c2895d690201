package com.cynenix.equchong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * Asks a quantity by typing it: confirm hands the number (1 for an empty or unreadable entry) to the
 * listener, cancel tells it so; either closes the dialog.
 */
public class QuantityDialog extends Dialog implements View.OnClickListener {
    /** The answer of the dialog. */
    public interface OnQuantityListener {
        void onConfirm(int quantity);

        void onCancel();
    }

    private final EditText input;
    private OnQuantityListener listener;

    public QuantityDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_quantity);
        input = findViewById(R.id.ed_quantity);
        ((TextView) findViewById(R.id.btn_quantity_confirm)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_quantity_cancel)).setOnClickListener(this);
    }

    public void setQuantity(int quantity) {
        input.setText(String.valueOf(quantity));
    }

    public void setOnQuantityListener(OnQuantityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_quantity_cancel) {
            listener.onCancel();
            return;
        }
        int quantity;
        try {
            quantity = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            quantity = 1;
        }
        listener.onConfirm(quantity);
    }
}
