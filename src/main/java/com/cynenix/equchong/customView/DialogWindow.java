package com.cynenix.equchong.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog showing a given view in the given style. */
public class DialogWindow extends Dialog {
    public DialogWindow(Activity activity, View view, int style) {
        super(activity, style);
        setContentView(view);
    }
}
