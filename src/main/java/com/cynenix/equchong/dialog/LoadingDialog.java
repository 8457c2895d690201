package com.cynenix.equchong.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The loading dialog of the screens: a spinner with a message. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
