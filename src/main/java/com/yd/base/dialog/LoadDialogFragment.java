package com.yd.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The task centre's loading spinner, shown over a screen while a request runs.
 */
public class LoadDialogFragment extends Dialog {

    public LoadDialogFragment(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
