package com.cynenix.equchong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cynenix.equchong.R;

/**
 * Lets the user type a quantity: confirm hands a number of at least 1 to onNumberChanged; an empty
 * or unreadable entry calls onReset instead.
 */
public class newYearNumberEditor implements View.OnClickListener {
    /** Gets the typed quantity, or onReset for no number. */
    public interface NumberChangeListener {
        void onNumberChanged(int num);

        void onReset();
    }

    private final Dialog dialog;
    private final NumberChangeListener listener;

    public newYearNumberEditor(Context context, int current, NumberChangeListener listener) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_number_editor);
        ((EditText) dialog.findViewById(R.id.et_number)).setText(String.valueOf(current));
        dialog.findViewById(R.id.btn_number_confirm).setOnClickListener(this);
        dialog.findViewById(R.id.btn_number_cancel).setOnClickListener(this);
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() != R.id.btn_number_confirm || listener == null) {
            return;
        }
        int num;
        try {
            num = Integer.parseInt(((EditText) dialog.findViewById(R.id.et_number)).getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            listener.onReset();
        } else {
            listener.onNumberChanged(num);
        }
    }
}
