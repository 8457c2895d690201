package com.xr.xrsdk;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Back button of the title bar: asks through the task dialog before leaving.
 */
class NewsAdActivity$1 implements View.OnClickListener {
    final NewsAdActivity activity;

    NewsAdActivity$1(NewsAdActivity activity) {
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
        NewsAdActivity.getDialog(this.activity).show();
    }
}
