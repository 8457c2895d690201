package com.xr.xrsdk;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * "Leave" in the task dialog: closes the dialog and the news screen.
 */
class NewsAdActivity$2 implements View.OnClickListener {
    final NewsAdActivity activity;

    NewsAdActivity$2(NewsAdActivity activity) {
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
        NewsAdActivity.getDialog(this.activity).dismiss();
        this.activity.finish();
    }
}
