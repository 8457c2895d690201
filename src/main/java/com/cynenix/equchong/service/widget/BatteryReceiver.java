package com.cynenix.equchong.service.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Keeps the battery level (percent) for the home-screen widget. */
public class BatteryReceiver extends BroadcastReceiver {
    public static int level;

    @Override
    public void onReceive(Context context, Intent intent) {
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (raw >= 0 && scale > 0) {
            level = raw * 100 / scale;
        }
    }
}
