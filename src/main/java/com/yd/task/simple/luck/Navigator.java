package com.yd.task.simple.luck;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the host's screens from the luck module: the task wall, through the task centre's
 * broadcast that the host answers.
 */
public class Navigator {
    private static Navigator instance;

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public void launchTaskByAction(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("yd.intent.action.task_main");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
