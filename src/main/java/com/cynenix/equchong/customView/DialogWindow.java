package com.cynenix.equchong.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog showing one content view, at a given size (0: wrap the content). */
public class DialogWindow extends Dialog {

    public DialogWindow(Activity activity, int width, int height, View content, int style) {
        super(activity, style);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public DialogWindow(Activity activity, View content, int style) {
        this(activity, 0, 0, content, style);
    }
}
