package com.cynenix.equchong.service.widget;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while a home-screen widget is placed: it keeps the battery level and the listener service
 * (the app's use time) going.
 */
public class WidgetService extends Service {
    private final BatteryReceiver batteryReceiver = new BatteryReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        startService(new Intent(this, AppListener.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        stopService(new Intent(this, AppListener.class));
        super.onDestroy();
    }
}
