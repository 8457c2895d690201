package com.cynenix.equchong.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text in its brand style (bold). */
public class BrandTextView extends AppCompatTextView {
    public BrandTextView(Context context) {
        this(context, null);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
