package com.yd.base.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position, with the height over which a top bar fades in.
 */
public class YdSlideScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public YdSlideScrollView(Context context) {
        super(context);
    }

    public YdSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(getHeight() / 3, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int maxScroll, int scrollY);
    }
}
