package com.cynenix.equchong.fragment;

import android.view.View;

/** Brings the Mine tab back to its top once its content is laid out. */
class ScrollToTopRunnable implements Runnable {
    final MyFragment fragment;

    ScrollToTopRunnable(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.fullScroll(View.FOCUS_UP);
    }
}
