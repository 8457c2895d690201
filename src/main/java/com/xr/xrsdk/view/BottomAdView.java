package com.xr.xrsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The novel reader's bottom ad bar: getView() is the container the ad goes into.
 */
public class BottomAdView extends FrameLayout {
    private final FrameLayout container;

    public BottomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getView() {
        return container;
    }
}
