package com.cynenix.equchong.customView;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing a given view. With a width and height of 0 it wraps its content; otherwise it
 * takes those sizes in pixels.
 */
public class DialogWindow extends Dialog {
    public DialogWindow(Activity activity, View view, int style) {
        this(activity, 0, 0, view, style);
    }

    public DialogWindow(Activity activity, int width, int height, View view, int style) {
        super(activity, style);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
