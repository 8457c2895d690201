package com.cynenix.equchong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * A question with a title and two buttons. A button runs its listener (none for null) and closes
 * the dialog.
 */
public class DialogBuilder implements View.OnClickListener {
    private final Dialog dialog;
    private View.OnClickListener positive;
    private View.OnClickListener negative;

    public DialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_builder);
        dialog.findViewById(R.id.btn_builder_positive).setOnClickListener(this);
        dialog.findViewById(R.id.btn_builder_negative).setOnClickListener(this);
    }

    public DialogBuilder setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_builder_title)).setText(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        ((TextView) dialog.findViewById(R.id.tv_builder_message)).setText(message);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        ((Button) dialog.findViewById(R.id.btn_builder_positive)).setText(text);
        positive = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        ((Button) dialog.findViewById(R.id.btn_builder_negative)).setText(text);
        negative = listener;
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = v.getId() == R.id.btn_builder_positive ? positive : negative;
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
