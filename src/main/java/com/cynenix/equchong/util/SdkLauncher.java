package com.cynenix.equchong.util;

import android.app.Activity;
import android.content.Intent;

/** Opens the ad SDK's task centre: its receiver (TaskIntentBroadcastReceiver) answers this action. */
public class SdkLauncher {
    public static final String ACTION_TASK_MAIN = "yd.intent.action.task_main";

    public static void launchTask(Activity activity) {
        Intent intent = new Intent(ACTION_TASK_MAIN);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
