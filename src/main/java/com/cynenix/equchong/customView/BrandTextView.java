package com.cynenix.equchong.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view for titles and figures. */
public class BrandTextView extends AppCompatTextView {
    public BrandTextView(Context context) {
        super(context);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
