package com.cynenix.equchong.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.http.HttpClient;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.eventbus.BeansInformation;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CryptoUtil;
import com.cynenix.equchong.util.EventBusUtil;

import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;

/**
 * Counts today's charge seconds while the device is plugged in (up to MaxSecond; kept encrypted in
 * the daily preferences as ChargeTime, as the home tab reads it), tells the home tab, and submits
 * the seconds not yet sent every few minutes.
 */
public class AutomaticSubmissionServices extends Service {
    /** A submission is under way (the home tab's "save beans" waits for it). */
    public static boolean submitting;
    /** The service counts charge seconds. */
    public static boolean isRunning;

    static final long TICK_MS = 1000;
    static final int SUBMIT_EVERY_TICKS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Ticker();
    private final BroadcastReceiver powerReceiver = new PowerReceiver();
    boolean charging;
    private int ticks;

    public static void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        Intent battery = registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            onPowerChanged(battery);
        }
        handler.postDelayed(ticker, TICK_MS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        unregisterReceiver(powerReceiver);
        isRunning = false;
        super.onDestroy();
    }

    void onPowerChanged(Intent battery) {
        boolean now = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        if (now != charging) {
            charging = now;
            EventBusUtil.post(new BeansInformation(0, charging, null, 0));
        }
    }

    /** Today's charge seconds as stored (0 when none or unreadable). */
    static int storedChargeTime() {
        try {
            return Integer.parseInt(CryptoUtil.decrypt(WelcomeActivity.privateKeyString,
                    MyApp.appPreferences.getString("ChargeTime", ""), 2));
        } catch (GeneralSecurityException | NumberFormatException | ClassCastException e) {
            return 0;
        }
    }

    /** One second of charging. */
    void tick() {
        if (isRunning && charging) {
            int chargeTime = storedChargeTime();
            if (chargeTime < MyApp.appPreferences.getInt("MaxSecond", 0)) {
                chargeTime++;
                try {
                    MyApp.appPreferences.edit().putString("ChargeTime",
                            CryptoUtil.encrypt(WelcomeActivity.publicKeyString, "" + chargeTime, 1)).apply();
                } catch (GeneralSecurityException e) {
                    return;
                }
                EventBusUtil.post(new BeansInformation(1, true,
                        MyApp.appPreferences.getString("GotBean", "0"), chargeTime));
            }
        }
        ticks++;
        if (ticks % SUBMIT_EVERY_TICKS == 0) {
            submit();
        }
    }

    /** Sends the seconds not sent yet, unless a submission is under way. */
    void submit() {
        int chargeTime = storedChargeTime();
        int unsent = chargeTime - MyApp.appPreferences.getInt("UpDateTime", 0);
        if (submitting || unsent <= 0) {
            return;
        }
        submitting = true;
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        data.put("arg1", unsent);
        HttpClient.sendRequest(this, false, Check.getURL() + "/api/charge",
                AppUtils.buildSignedMap(data, "/api/charge"), new AutoSubmitListener(chargeTime));
    }

    private final class Ticker implements Runnable {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, TICK_MS);
        }
    }

    private final class PowerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPowerChanged(intent);
        }
    }

    /** A submission's answer: the submitted total counts as sent. */
    static final class AutoSubmitListener extends HttpClient.ResponseListener<String> {
        final int chargeTime;

        AutoSubmitListener(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        @Override
        public void onSuccess(String data) {
            submitting = false;
            MyApp.appPreferences.edit().putInt("UpDateTime", chargeTime).apply();
        }

        @Override
        public void onError(int code, String message) {
            submitting = false;
        }
    }
}
