package com.xr.xrsdk;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Three seconds after the last touch: reading is paused until the next touch.
 */
class NewsDetailInfoActivity$26 implements Runnable {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$26(NewsDetailInfoActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NewsDetailInfoActivity.setIsPause(this.activity, true);
    }
}
