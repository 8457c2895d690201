package com.cynenix.equchong.customView.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A plain message dialog: title, message and one button. */
public class CommonDialogBuilder {
    private final AlertDialog.Builder builder;

    public CommonDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CommonDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CommonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text.trim().isEmpty() ? "确定" : text, listener);
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }
}
