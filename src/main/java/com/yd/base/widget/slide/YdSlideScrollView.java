package com.yd.base.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener how far it scrolled, against the distance (its first
 * child's top part, a third of its own height) over which the top bar fades in.
 */
public class YdSlideScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int maxScroll, int scrollY);
    }

    public YdSlideScrollView(Context context) {
        super(context);
    }

    public YdSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(Math.max(getHeight() / 3, 1), t);
        }
    }
}
