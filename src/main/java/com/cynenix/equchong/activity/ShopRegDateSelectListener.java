/*
 * Reacts to a date chosen in a picker during shop registration, writing into one BrandTextView.
 * The first pick runs the random verification and opens random_dialog. Each later pick, once
 * pickerChanged is set, runs the business verification and writes "amount-day" into the view.
 */
package com.cynenix.equchong.activity;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.cynenix.equchong.customView.BrandTextView;

import java.util.Date;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopRegDateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final ShopRegActivity activity;
    final BrandTextView dateView;

    ShopRegDateSelectListener(ShopRegActivity activity, BrandTextView dateView) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.dateView=dateView;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onTimeSelect(Date date, View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // pickerChanged is a field of the activity, not of this listener, so every listener
        // created for the same activity shares it.
        if(activity.pickerChanged){
            activity.verifySelect_business(activity.dateToChineseDay(date));
            // Both values are read after verifySelect_business has run; for example, amount 58 and
            // a day string D produce "58-D".
            dateView.setText(activity.verifyAmount+"-"+activity.verifyChineseDay);
        }else {
            // First pick: fills dateView with a random amount, calls random_dialog.show(), then sets
            // pickerChanged.
            activity.verifySelector_random(activity.dateToChineseDay(date));
            activity.generateRandomAmount(dateView);
            activity.random_dialog.show();
            activity.pickerChanged=true;
        }
    }

}
