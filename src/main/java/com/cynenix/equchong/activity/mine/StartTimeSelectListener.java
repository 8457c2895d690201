/*
 * Receives the start time picked in an AddShopActivity time picker. It formats the time through
 * the activity, appends ":00", and writes the result into the tvArg14 and tvArg16 views and into
 * the values behind setArg9Value and setArg12Value, so both start fields read the same time.
 */
package com.cynenix.equchong.activity.mine;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import java.util.Date;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class StartTimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final AddShopActivity activity;

    StartTimeSelectListener(AddShopActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onTimeSelect(Date date, View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // formatDate is called four times on the same Date, once for each of the two views and two
        // stored values, so all four copies match.
        activity.tvArg14.setText(AddShopActivity.formatDate(activity, date) + ":00");
        activity.tvArg16.setText(AddShopActivity.formatDate(activity, date) + ":00");
        AddShopActivity.setArg9Value(activity, AddShopActivity.formatDate(activity, date) + ":00");
        AddShopActivity.setArg12Value(activity, AddShopActivity.formatDate(activity, date) + ":00");
    }
}
