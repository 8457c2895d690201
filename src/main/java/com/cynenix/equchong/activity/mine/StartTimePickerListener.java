/*
 * Handles a pick from the start time picker by formatting the date with the activity's formatDate
 * and adding ":00" for the seconds. One pick sets both the start time and the expected-start time,
 * in their views (tvArg13 and tvArg15) and in the activity's stored fields, all to the same
 * string.
 */
package com.cynenix.equchong.activity.mine;

import android.view.View;

import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class StartTimePickerListener implements OnTimeSelectListener {
    final AddShopActivity activity;

    StartTimePickerListener(AddShopActivity addShopActivity) {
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
        // The expected start always follows the start time here; the end times are set by their
        // own pickers.
        this.activity.tvArg13.setText(this.activity.formatDate(date) + ":00");
        this.activity.tvArg15.setText(this.activity.formatDate(date) + ":00");
        this.activity.setStartTime(this.activity.formatDate(date) + ":00");
        this.activity.setExpStartTime(this.activity.formatDate(date) + ":00");
    }
}
