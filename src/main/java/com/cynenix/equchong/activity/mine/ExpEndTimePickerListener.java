/*
 * Handles a pick from the expected-end time picker by formatting the date with the activity's
 * formatDate and adding ":00" for the seconds. It writes the same string to the tvArg16 view and
 * to the activity's stored expected-end time, so the shown and saved values stay in step.
 */
package com.cynenix.equchong.activity.mine;

import android.view.View;

import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ExpEndTimePickerListener implements OnTimeSelectListener {
    final AddShopActivity activity;

    ExpEndTimePickerListener(AddShopActivity addShopActivity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = addShopActivity;
    }

    @Override
    @RequiresApi(api = 24)
    public void onTimeSelect(Date date, View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.activity.tvArg16.setText(this.activity.formatDate(date) + ":00");
        this.activity.setExpEndTime(this.activity.formatDate(date) + ":00");
    }
}
