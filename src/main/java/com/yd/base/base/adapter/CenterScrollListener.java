/*
 * On every scroll, records the first and last visible adapter positions into the smooth scroller
 * held by the Center it was created with, so that scroller always has the current visible range.
 */
package com.yd.base.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;

/**
 * 记录第一个和最后一个可见item位置
 */
class CenterScrollListener extends RecyclerView.OnScrollListener {
    final Center center;

    CenterScrollListener(Center center) {
        super();
        this.center = center;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        /** 第一个可见item位置 */
        int frist = -1;

        /** 最后一个可见item位置 */
        int last = -1;

        if (layoutManager instanceof GridLayoutManager) {

            GridLayoutManager mGridLayoutManager = (GridLayoutManager) layoutManager;
            frist = mGridLayoutManager.findFirstVisibleItemPosition();
            last = mGridLayoutManager.findLastVisibleItemPosition();
        }
        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
            frist = mLinearLayoutManager.findFirstVisibleItemPosition();
            last = mLinearLayoutManager.findLastVisibleItemPosition();

        }
        // Center's mCenterSmoothScroller must be non-null before scrolling starts, or these writes
        // throw NullPointerException.
        center.mCenterSmoothScroller.frist = frist;
        center.mCenterSmoothScroller.last = last;
        LogUtil.printI("frist:" + frist + "last:" + last);

    }
}
