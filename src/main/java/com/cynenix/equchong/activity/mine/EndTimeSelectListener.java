/*
 * Receives a date picked in one of AddShopActivity's time pickers. It formats the date through the
 * activity, appends ":00", and writes the result both to the tvArg15 view and to the value stored
 * by setArg11Value.
 */
package com.cynenix.equchong.activity.mine;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import java.util.Date;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class EndTimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final AddShopActivity activity;

    EndTimeSelectListener(AddShopActivity activity) {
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
        // The same suffixed text goes to the view here and to the stored value on the next line,
        // so the field shown and the field kept match.
        activity.tvArg15.setText(AddShopActivity.formatDate(activity, date) + ":00");
        AddShopActivity.setArg11Value(activity, AddShopActivity.formatDate(activity, date) + ":00");
    }
}
