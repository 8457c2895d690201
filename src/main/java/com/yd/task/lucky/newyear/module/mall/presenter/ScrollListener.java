package com.yd.task.lucky.newyear.module.mall.presenter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the mall's next page when the list reaches its end, unless the last page came short
 * (isCanRequestData).
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    private final MallPresenter presenter;

    ScrollListener(MallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !presenter.isCanRequestData && !presenter.isRequesting) {
            presenter.page++;
            presenter.requestMallList();
        }
    }
}
