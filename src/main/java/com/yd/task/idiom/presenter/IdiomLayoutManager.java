package com.yd.task.idiom.presenter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that doesn't scroll on its own: the page scrolls.
 */
class IdiomLayoutManager extends GridLayoutManager {
    final IdiomPresenter presenter;

    IdiomLayoutManager(IdiomPresenter presenter, Context context, int spanCount) {
        super(context, spanCount);
        this.presenter = presenter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
