package com.xr.xrsdk;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A related-news row: opens that news in place of this one.
 */
class NewsDetailInfoActivity$2 implements View.OnClickListener {
    final NewsDetailInfoActivity activity;
    final String key;

    NewsDetailInfoActivity$2(NewsDetailInfoActivity activity, String key) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NewsDetailInfoActivity.openDetail(this.activity, this.key);
    }
}
