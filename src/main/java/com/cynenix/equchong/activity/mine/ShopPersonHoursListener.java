package com.cynenix.equchong.activity.mine;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/** Business hours: the first pick is the opening time, the second the closing time. */
class ShopPersonHoursListener implements OnTimeSelectListener {
    final ShopPersonActivity activity;
    private String opening;

    ShopPersonHoursListener(ShopPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(date);
        if (opening == null) {
            opening = time;
            activity.time.setText(opening + "-");
            activity.hoursPicker.show();
        } else {
            activity.setBusinessHours(opening + "-" + time);
            activity.time.setText(opening + "-" + time);
        }
    }
}
