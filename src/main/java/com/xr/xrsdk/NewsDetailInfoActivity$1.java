package com.xr.xrsdk;

import android.view.View;
import android.widget.LinearLayout;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * "Continue reading" (tv_goon): unfolds the rest of the article and hides itself.
 */
class NewsDetailInfoActivity$1 implements View.OnClickListener {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$1(NewsDetailInfoActivity activity) {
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
        LinearLayout content = NewsDetailInfoActivity.getContentLl(this.activity);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.VISIBLE);
        }
        NewsDetailInfoActivity.getTvGoon(this.activity).setVisibility(View.GONE);
    }
}
