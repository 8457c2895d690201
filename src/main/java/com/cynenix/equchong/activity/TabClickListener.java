package com.cynenix.equchong.activity;

import android.view.View;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A main tab's click: the tab's tag is its page index. */
class TabClickListener implements View.OnClickListener {
    final NewsMenuActivity activity;
    final int tabCount;

    TabClickListener(NewsMenuActivity activity, int tabCount) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.tabCount = tabCount;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        int tag = (Integer) v.getTag();
        if (tag >= 0 && tag < tabCount) {
            activity.onTabClick(tag, v);
        }
    }
}
