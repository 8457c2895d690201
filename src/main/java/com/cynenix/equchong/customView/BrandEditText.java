package com.cynenix.equchong.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's input field. */
public class BrandEditText extends AppCompatEditText {
    public BrandEditText(Context context) {
        super(context);
    }

    public BrandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
