package com.xr.xrsdk;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * "Go on reading" in the task dialog: closes the dialog only.
 */
class NewsAdActivity$3 implements View.OnClickListener {
    final NewsAdActivity activity;

    NewsAdActivity$3(NewsAdActivity activity) {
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
    }
}
