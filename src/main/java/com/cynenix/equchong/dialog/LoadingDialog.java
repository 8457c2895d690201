package com.cynenix.equchong.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The loading dialog of the app's fragments: a spinner with an optional message. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setMessage(String message) {
        super.setMessage(message == null || message.isEmpty() ? "加载中..." : message);
    }
}
