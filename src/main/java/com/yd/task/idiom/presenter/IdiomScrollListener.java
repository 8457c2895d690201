package com.yd.task.idiom.presenter;

import android.graphics.Color;
import android.widget.TextView;

import com.yd.base.widget.slide.YdSlideScrollView;

/**
 * Fades the top bar's title in as the page scrolls.
 */
class IdiomScrollListener implements YdSlideScrollView.OnScrollListener {
    private final IdiomPresenter presenter;
    private final TextView titleTextView;

    IdiomScrollListener(IdiomPresenter presenter, TextView titleTextView) {
        this.presenter = presenter;
        this.titleTextView = titleTextView;
    }

    @Override
    public void onScroll(int maxScroll, int scrollY) {
        int alpha = maxScroll <= 0 ? 255 : Math.max(0, Math.min(255, 255 * scrollY / maxScroll));
        titleTextView.setTextColor(Color.argb(alpha, 255, 255, 255));
        if (presenter.activity() != null && presenter.activity().getTopicRootLinearLayout() != null) {
            presenter.activity().getTopicRootLinearLayout().setBackgroundColor(Color.argb(alpha, 0xFF, 0x8F, 0x00));
        }
    }
}
