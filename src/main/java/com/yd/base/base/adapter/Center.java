package com.yd.base.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that a chosen item comes to its centre; the list's scroll listener keeps the
 * visible range (frist/last) that the scroller starts from.
 */
public class Center {
    final CenterSmoothScroller mCenterSmoothScroller;
    private final RecyclerView recyclerView;

    public Center(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.mCenterSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        recyclerView.addOnScrollListener(new CenterScrollListener(this));
    }

    public void smoothScrollToCenter(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || position < 0) {
            return;
        }
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    static final class CenterSmoothScroller extends LinearSmoothScroller {
        int frist = -1;
        int last = -1;

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100f / displayMetrics.densityDpi;
        }
    }
}
