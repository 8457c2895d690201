package com.yd.base.widget.slide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that tells its listener how far it scrolled in all, against the distance (a third of its
 * height) over which the top bar fades in.
 */
public class YdSlideRecyclerView extends RecyclerView {
    private OnScrollListener onScrollListener;
    private int scrolledY;

    public interface OnScrollListener {
        void onScroll(int maxScroll, int scrollY);
    }

    public YdSlideRecyclerView(Context context) {
        super(context);
    }

    public YdSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledY = Math.max(0, scrolledY + dy);
        if (onScrollListener != null) {
            onScrollListener.onScroll(Math.max(getHeight() / 3, 1), scrolledY);
        }
    }
}
