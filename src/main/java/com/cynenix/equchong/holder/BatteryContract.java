package com.cynenix.equchong.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.cynenix.equchong.model.BatteryBean;

/**
 * The battery's state for the battery screen: a listener registered here hears each battery
 * change broadcast as a BatteryBean.
 */
public class BatteryContract {
    /** Shown until the first battery broadcast arrives. */
    public static final BatteryBean defaultBattery = new BatteryBean("未知", 0, 0f, 0f, "未知");

    public interface Listener {
        void onBatteryInfo(BatteryBean batteryInfo);

        void onBatteryError();

        void onBatteryRefresh();
    }

    /** Passes the battery change broadcasts on to a Listener. */
    public static class BatteryReceiver extends BroadcastReceiver {
        private final Listener listener;

        BatteryReceiver(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                listener.onBatteryRefresh();
                return;
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level < 0 || scale <= 0) {
                listener.onBatteryError();
                return;
            }
            listener.onBatteryInfo(new BatteryBean(
                    healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)),
                    level * 100 / scale,
                    intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f,
                    intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f,
                    intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)));
        }
    }

    /** Registers listener for the battery changes; the current state comes at once if known. */
    public static BatteryReceiver register(Context context, Listener listener) {
        BatteryReceiver receiver = new BatteryReceiver(listener);
        Intent sticky = context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            receiver.onReceive(context, sticky);
        }
        return receiver;
    }

    public static void unregister(Context context, BatteryReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    static String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "良好";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "过热";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "损坏";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "电压过高";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "过冷";
            default:
                return "未知";
        }
    }
}
