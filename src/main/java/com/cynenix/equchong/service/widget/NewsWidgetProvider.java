/*
 * Drives the home-screen widget that shows AppConfig.useTime. The system creates a fresh instance
 * for each broadcast, so the widget ids and the refresh count live in static fields, which last
 * only as long as the process. onReceive first lets the base class dispatch the standard widget
 * callbacks, then rebuilds the id set from AppWidgetManager. For the UPDATE_ALL action or an
 * alternative-category broadcast, it then calls updateAllAppWidgets, which writes the use time
 * into every widget and makes a tap open WelcomeActivity. Placing the first widget starts
 * WidgetService, and removing the last stops it.
 */
package com.cynenix.equchong.service.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.AppStartUtil;
import com.cynenix.equchong.util.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsWidgetProvider extends AppWidgetProvider {
    /**
     * Raised by one on each updateAllAppWidgets call. An alternative-category broadcast resets it
     * to 0 just before its refresh, so after that broadcast it reads 1. formatTime can turn it
     * into hours and minutes.
     */
    public static int updateCount = 0;
    /**
     * Raw Set holding boxed Integer widget ids. onReceive replaces it with a fresh set on every
     * broadcast, while onUpdate and onDeleted edit the current one.
     */
    private static Set updatedWidgetIds;
    /** The broadcast that refreshes every placed widget. */
    public static final String UPDATE_ALL = "com.cynenix.equchong.UPDATE_ALL";
    /**
     * Same value as UPDATE_ALL. onReceive compares the incoming action against it, and AppListener
     * sends that action with setPackage so that only this app receives it.
     */
    private final String updateAction = UPDATE_ALL;
    BatteryReceiver batteryReceiver;

    static {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Starts empty so that onUpdate or onDeleted can run before onReceive first rebuilds it.
        updatedWidgetIds = new HashSet();
    }

    public NewsWidgetProvider() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call yield the same PendingIntent. So
     * all widgets share one tap target that opens WelcomeActivity.
     */
    private PendingIntent buildWelcomePendingIntent(Context context) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = new Intent();
        intent.setClass(context, WelcomeActivity.class);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildAlternativeBroadcast(Context context) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent i = new Intent();
        i.setClass(context, NewsWidgetProvider.class);
        i.addCategory(Intent.CATEGORY_ALTERNATIVE);
        return PendingIntent.getBroadcast(context, 0, i, 0);
    }

    /**
     * Treats each count as ten minutes: updateCount 7 gives 70 minutes, shown as "1小时10分钟". A
     * count of 0 takes the early branch and gives "0小时0分钟", the same text the formula yields.
     */
    public String formatTime(int updateCount) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        StringBuilder stringBuilder = new StringBuilder();
        if (updateCount == 0) {
            return stringBuilder.append(0).append("小时").append(0).append("分钟").toString();
        } else {
            int minute = updateCount * 10;
            return stringBuilder.append(minute / 60).append("小时").append(minute % 60).append("分钟").toString();
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("xiaozujian", "onAppWidgetOptionsChanged");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("xiaozujian", "onDeleted");
        // The int is boxed, so remove matches the stored Integer, and an id not in the set is
        // ignored.
        for (int appWidgetId : appWidgetIds) {
            updatedWidgetIds.remove(appWidgetId);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("xiaozujian", "onDisabled");
        // Runs when the last widget is removed. Stopping WidgetService pairs with the start in
        // onEnabled.
        context.stopService(new Intent(context, WidgetService.class));
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Runs when the first widget of this provider is placed.
        context.startService(new Intent(context, WidgetService.class));
        Log.i("xiaozujian", "onEnabled");
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Must come first. For the standard widget actions it calls onUpdate, onDeleted, onEnabled
        // and the like, which therefore see the set before it is rebuilt below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.i("xiaozujian", "onReceive: " + action);
        // Every broadcast refills the shared set with the widgets placed now, so UPDATE_ALL and the
        // alternative broadcast update them.
        updatedWidgetIds = new HashSet();
        // getAppWidgetIds returns the ids currently placed for this provider, so removed widgets
        // drop out and an empty array leaves an empty set.
        for (int appWidgetId : AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, NewsWidgetProvider.class))) {
            updatedWidgetIds.add(appWidgetId);
        }
        // An ACTION_APPWIDGET_UPDATE intent without the alternative category matches neither
        // branch. It therefore refreshes only once, through onUpdate.
        if (updateAction.equals(action)) {
            updateAllAppWidgets(context, AppWidgetManager.getInstance(context), updatedWidgetIds);
        } else if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // Reset before the refresh, which raises it again, so the count restarts at 1.
            updateCount = 0;
            updateAllAppWidgets(context, AppWidgetManager.getInstance(context), updatedWidgetIds);
        }
    }


    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("xiaozujian", "onRestored");
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        Log.i("xiaozujian", "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        RemoteViews updateAllAppWidgetsRemoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);


        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, R.id.rl_all, new Intent(updateAction), PendingIntent.FLAG_UPDATE_CURRENT);
        updateAllAppWidgetsRemoteViews.setOnClickPendingIntent(R.id.rl_all, pendingIntent);


        // Adds the ids to the existing set rather than replacing it, so widgets recorded earlier
        // are refreshed too. The set drops duplicates.
        for (int appWidgetId : appWidgetIds) {
            updatedWidgetIds.add(appWidgetId);
        }
        updateAllAppWidgets(context, AppWidgetManager.getInstance(context), updatedWidgetIds);

    }

    private void updateAllAppWidgets(Context context, AppWidgetManager appWidgetManager,
                                     Set widgetIds) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("xiaozujian", "updateAllAppWidgets2222");
        // Every widget in the set is updated, in the iterator's order. HashSet order
        // is unspecified.
        Iterator it = widgetIds.iterator();
        // Counted once per call, not once per widget: a call covering three widgets raises it by
        // 1.
        updateCount++;
        int batteryLevel = BatteryReceiver.level;
        // Read once before the loop so that every widget shows the same value. A useTime of "12"
        // becomes "12秒", and a null useTime becomes "null秒".
        String useTimeText = AppConfig.useTime + "秒";
        Log.i("xiaozujian", "" + it.hasNext());
        while (it.hasNext()) {
            Log.i("xiaozujian", "updateAllAppWidgets33333");
            // Every element was added as a widget id, so the cast to Integer holds before
            // unboxing.
            int appWidgetId = (Integer) it.next();
            // A fresh RemoteViews per widget carries only the use time and the tap target, and
            // updateAppWidget replaces whatever that widget showed before.
            RemoteViews updateAllAppWidgets_RemoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            updateAllAppWidgets_RemoteView.setTextViewText(R.id.usetime, useTimeText);
            updateAllAppWidgets_RemoteView.setOnClickPendingIntent(R.id.rl_all, buildWelcomePendingIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, updateAllAppWidgets_RemoteView);
        }
    }


    /**
     * Brings the app forward if its process is alive but in the background; otherwise it launches
     * the app. A null context does nothing.
     */
    public void checkAndStartApp(final Context context) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (context == null) {
            return;
        }
        if (AppStartUtil.isAppAlive(context, context.getPackageName())) {
            try {
                if (!AppStartUtil.isAppForeground(context)) {
                    AppStartUtil.moveAppToFront(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while moving the app forward is printed and its message is toasted,
                // so the caller never sees the exception.
                ToastUtils.showToast(e.getMessage());
            }
        } else {
            // The class name comes from the runtime package. Under com.cynenix.equchong it is
            // "com.cynenix.equchong.ui.activity.SplashActivity".
            AppStartUtil.launchApp(context, new ComponentName(context, context.getPackageName() + ".ui.activity.SplashActivity"), "");
        }
    }
}
