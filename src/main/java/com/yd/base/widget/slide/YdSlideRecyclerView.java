package com.yd.base.widget.slide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports how far it scrolled, with the height over which a top bar fades in.
 */
public class YdSlideRecyclerView extends RecyclerView {
    private OnScrollListener onScrollListener;
    private int scrollY;

    public YdSlideRecyclerView(Context context) {
        super(context);
    }

    public YdSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollY += dy;
        if (onScrollListener != null) {
            onScrollListener.onScroll(getHeight() / 3, scrollY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int maxScroll, int scrollY);
    }
}
