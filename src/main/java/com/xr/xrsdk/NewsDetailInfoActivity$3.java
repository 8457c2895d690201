package com.xr.xrsdk;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Back button of the title bar.
 */
class NewsDetailInfoActivity$3 implements View.OnClickListener {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$3(NewsDetailInfoActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity.finish();
    }
}
