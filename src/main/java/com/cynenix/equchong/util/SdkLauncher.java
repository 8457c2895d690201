package com.cynenix.equchong.util;

import android.app.Activity;
import android.content.Intent;

import com.cynenix.equchong.activity.MyApp;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;

/** Opens the ad SDK's task centre: its receiver (TaskIntentBroadcastReceiver) answers this action. */
public class SdkLauncher {
    public static final String ACTION_TASK_MAIN = "yd.intent.action.task_main";
    /** The app's channel at the ad SDK (MyApp starts the SDK with it). */
    public static final String CHANNEL = "equchong-yd";

    public static void launchTask(Activity activity) {
        putUser();
        Intent intent = new Intent(ACTION_TASK_MAIN);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    /** Hands the SDK the channel and the signed-in user's id (the phone), whom its tasks pay. */
    public static void putUser() {
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = CHANNEL;
        config.vuid = MyApp.sharedPreferences.getString("Phone", "");
        HDBaseDataStorage.getInstance().putConfig(config);
    }
}
