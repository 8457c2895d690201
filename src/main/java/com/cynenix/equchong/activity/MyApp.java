package com.cynenix.equchong.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The program's Application: it holds the preferences that every screen reads and the handler
 * that the background ad timer posts to.
 */
public class MyApp extends Application {
    /** The user's preferences: EQuChongToken, Phone, pwd, INVITE_CODE, AdvTime... */
    public static SharedPreferences sharedPreferences;
    /** The day's data, wiped when the date changes: TodayDate, ChargeTime, MaxSecond... */
    public static SharedPreferences appPreferences;
    public static int screenHeight;
    /** Today's charging settings from the server (the home tab's data). */
    public static int effectiveTime;
    public static int additionActivity;
    public static int extraActivityBean;
    public static int maxSecond;

    private static MyApp instance;

    public final Handler adHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences("EQuChong", MODE_PRIVATE);
        appPreferences = getSharedPreferences("EQuChongData", MODE_PRIVATE);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
