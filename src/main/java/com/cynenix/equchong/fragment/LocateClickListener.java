package com.cynenix.equchong.fragment;

import android.view.View;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A tap on the "location failed" title: locate again (SpecialCityCallback.onLocateClick). */
class LocateClickListener implements View.OnClickListener {
    final SpecialCityCallback callback;

    LocateClickListener(SpecialCityCallback callback) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        callback.onLocateClick(v);
    }
}
