package com.cynenix.equchong.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows a given content view in the given theme.
 */
public class DialogWindow extends Dialog {

    public DialogWindow(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }

    public DialogWindow(Context context, View layout, int style) {
        this(context, 0, 0, layout, style);
    }
}
