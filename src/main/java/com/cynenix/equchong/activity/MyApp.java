package com.cynenix.equchong.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cynenix.equchong.common.ForegroundTracker;
import com.cynenix.equchong.util.SdkLauncher;
import com.liulishuo.filedownloader.FileDownloader;
import com.yd.config.ConfigLib;
import com.yd.ydsdk.manager.YdConfig;

/**
 * The program's Application: it holds the preferences that every screen reads and the handler
 * that the background ad timer posts to, starts the ad SDK and sets up the downloader that the ad
 * SDK's download-to-earn uses.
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

    /**
     * Message 100 arrives when the app has stayed "AdvTime" seconds in the background
     * (AppLifecycleListener): it puts the ad screen on top, so the user sees it on returning.
     */
    public final Handler adHandler = new AdHandler(this);

    public ForegroundTracker foregroundTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences("EQuChong", MODE_PRIVATE);
        appPreferences = getSharedPreferences("EQuChongData", MODE_PRIVATE);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        foregroundTracker = ForegroundTracker.init(this);
        foregroundTracker.addCallback(new AppLifecycleListener(this));
        FileDownloader.setup(this);
        // The ad SDK (its ads and task centre) starts once, with the app's channel. YdConfig starts
        // once a process: each start of the program hands it this application as its context.
        YdConfig.getInstance().init(this, SdkLauncher.CHANNEL);
        ConfigLib.getInstance().initConfig(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** Opens the background ad (AdInfo) on message 100. */
    static class AdHandler extends Handler {
        final MyApp app;

        AdHandler(MyApp app) {
            super(Looper.getMainLooper());
            this.app = app;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Intent intent = new Intent(app, AdInfo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        }
    }
}
