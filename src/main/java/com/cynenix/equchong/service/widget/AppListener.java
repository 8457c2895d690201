package com.cynenix.equchong.service.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.AppStartUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Service that runs ListenerTask on a Timer every 500 ms, starting from onCreate: the time the
 * app is in front is counted as today's use time (AppConfig.useTime), which the home-screen
 * widget shows.
 */
public class AppListener extends Service {
    private static final String ENCODED_VALUE = "~eGlhb3p1amlhbjExMTEx~";
    private boolean running = false;
    /** Half seconds of use today. */
    int useHalfSeconds;
    private String packageName = "com.cynenix.equchong";
    Handler handler = new ListenerHandler(this);
    /**
     * The timer, handler and task are created with the instance, before onCreate runs.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new ListenerTask(this);

    public AppListener() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    public void onCreate() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // 每0.5秒执行一次任务
        timer.schedule(timerTask, 0, 500);
        LogUtil2.i("xiaozujian2222", "" + running);
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        running = false;
        super.onDestroy();
    }

    /** Half a second passed: while the app is in front, it counts as use time. */
    void onTick() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        running = AppStartUtil.isAppForeground(this);
        if (running) {
            useHalfSeconds++;
            AppConfig.useTime = String.valueOf(useHalfSeconds / 2);
            // The widget shows the new time once a minute.
            if (useHalfSeconds % 120 == 0) {
                sendBroadcast(new Intent(NewsWidgetProvider.UPDATE_ALL).setPackage(packageName));
            }
        }
    }
}
