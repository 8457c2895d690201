/*
 * Routes task-launch broadcasts. The protected send methods build an intent with one of the action
 * strings onReceive handles, limit it to the app's package, attach extras and broadcast it;
 * onReceive then dispatches each action to a protected launch hook. The luck, lucky, lucky new
 * year, task web and deal hooks open a fixed activity through openTask with the broadcast's extras
 * copied over, while the sign-in, Alipay and back-flow hooks do nothing unless a subclass
 * overrides them. onReceive is final, so subclasses change behaviour only through the hooks.
 * Extras go under fixed key strings, which the opened screen must read with the same keys.
 */
package com.yd.base.callback.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yd.base.util.log.LogUtil;
import com.yd.config.utils.DeviceUtil;

/**
 * launch task by intent
 */
public class TaskIntentBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or an empty action is logged and dropped; an action that matches no case
        // falls through the switch and is ignored.
        if(null == intent || TextUtils.isEmpty(intent.getAction())){
            LogUtil.printE(getClass().getName() + ": intent is null!");
            return ;
        }
        final String action = intent.getAction();
        switch (action){
            case "yd.intent.action.task_sign_in_main":
                launchSignInTask(context, intent);
                break;
            case "yd.intent.action.task_main":
                launchTask(context, intent);
                break;
            case "yd.intent.action.task.deal":
                launchTaskDeal(context, intent);
                break;
            case "yd.intent.action.task.alipay":
                launchTaskAliPay(context, intent);
                break;
            case "yd.intent.action.task.back_flow":
                launchTaskBackFlow(context, intent);
                break;
            case "yd.intent.action.task_luck_main":
                launchLuckTask(context, intent);
                break;
            case "yd.intent.action.task_lucky_main":
                launchLuckyTask(context, intent);
                break;
            case "yd.intent.action.task_lucky_new_year_main":
                launchLuckyNewYearTask(context, intent);
                break;
        }
    }

    /**
     * sign in task
     * @param context
     * @param intent
     */
    protected void launchSignInTask(Context context, Intent intent){

    }

    /**
     * luck task
     * @param context
     * @param intent
     */
    protected void launchLuckTask(Context context, Intent intent){
        openTask(context, intent, com.yd.task.simple.luck.module.home.activity.LuckHomeActivity.class);
    }

    /**
     * Opens a task module's screen with the broadcast's extras (water id, user, login name, type, h5).
     */
    private void openTask(Context context, Intent intent, Class<?> screen){
        // Explicit intent to the given activity class; every extra of the broadcast is copied and
        // none are added.
        Intent open = new Intent(context, screen);
        if (intent.getExtras() != null)
            open.putExtras(intent.getExtras());
        // The flag lets startActivity work when the context is not an Activity, as a receiver's
        // context usually is not.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    /**
     * 手气任务
     * @param context
     * @param intent
     */
    protected void launchLuckyTask(Context context, Intent intent){
        openTask(context, intent, com.yd.task.lucky.module.main.activity.LuckyActivity.class);
    }

    /**
     * lucky new year task
     * @param context
     * @param intent
     */
    protected void launchLuckyNewYearTask(Context context, Intent intent){
        openTask(context, intent, com.yd.task.lucky.newyear.module.main.activity.LuckyNewYearActivity.class);
    }

    /**
     * launch task web
     * @param context
     * @param intent
     */
    protected void launchTask(Context context, Intent intent){
        openTask(context, intent, com.yd.activity.activity.HDTaskActivity.class);
    }

    /**
     * launch task deal
     * @param context
     * @param intent
     */
    protected void launchTaskDeal(Context context, Intent intent){
        openTask(context, intent, com.yd.activity.activity.DealActivity.class);
    }
    /**
     * launch task alipay
     * @param context
     * @param intent
     */
    protected void launchTaskAliPay(Context context, Intent intent){

    }
    /**
     * launch task backflow
     * @param context
     * @param intent
     */
    protected void launchTaskBackFlow(Context context, Intent intent){

    }

    /**
     * get intent
     * @param action
     * @return
     */
    private Intent getIntentByAction(final String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Setting the package limits delivery to receivers in the package that
        // DeviceUtil.getMyPackageName returns.
        intent.setPackage(DeviceUtil.getMyPackageName());
        return intent;
    }

    /**
     * put common extras into intent
     * @param intent
     * @param water_id
     * @param userId
     * @param login_name
     * @param type
     * @param h5
     * @return
     */
    private Intent putIntentByAction(final Intent intent, final String water_id, final String userId,
                                     final String login_name, final String type, final String h5){
        // Adds the five common extras to the intent it was given and returns that same intent; a
        // null argument is stored as a null extra.
        intent.putExtra("y@3b^Dfs9kyv", water_id);
        intent.putExtra("z]82wmaJsGd=", userId);
        intent.putExtra("Fb}o7bQKr8+Z", login_name);
        intent.putExtra("mvMtLvN.{4J6", type);
        intent.putExtra("U3>9;dqWaQDf", h5);
        return intent;
    }

    /**
     * send launch luck task by type
     */
    protected final void sendLaunchLuckTaskByAction(Context context, final String water_id, final String userId, final String login_name, final String type, final String h5){
        LogUtil.printD("launch sign in task");
        Intent intent = getIntentByAction("yd.intent.action.task_luck_main");
        putIntentByAction(intent, water_id, userId, login_name, type, h5);
        context.sendBroadcast(intent);
    }

    /**
     * send launch lucky task by type
     */
    protected final void sendLaunchLuckyTaskByAction(Context context, final String water_id, final String userId, final String login_name, final String type, final String h5){
        LogUtil.printD("launch sign in task");
        Intent intent = getIntentByAction("yd.intent.action.task_lucky_main");
        putIntentByAction(intent, water_id, userId, login_name, type, h5);
        context.sendBroadcast(intent);
    }

    /**
     * send launch sign in task by type
     */
    protected final void sendLaunchSignInTaskByAction(Context context, final String water_id, final String userId, final String type, final String h5){
        LogUtil.printD("launch sign in task");
        Intent intent = getIntentByAction("yd.intent.action.task_sign_in_main");
        // Sign-in carries no login name, so that extra is stored as null.
        putIntentByAction(intent, water_id, userId, null, type, h5);
        context.sendBroadcast(intent);
    }

    /**
     * send launch task by type
     */
    protected final void sendLaunchTaskByAction(Context context, final String water_id, final String userId, final String type, final String h5){
        LogUtil.printD("launch task");
        Intent intent = getIntentByAction("yd.intent.action.task_main");
        putIntentByAction(intent, water_id, userId, null, type, h5);
        context.sendBroadcast(intent);
    }
    /**
     * send launch task deal by type
     */
    protected final void sendLaunchTaskDealByAction(Context context, final int taskId, final String userId,  final String type, final int roomId, final int... targetIds){
        // Deal uses its own set of keys, not the five common ones.
        LogUtil.printD("launch deal");
        Intent intent = getIntentByAction("yd.intent.action.task.deal");
        intent.putExtra("u3QY$4LLf$qH", taskId);
        intent.putExtra("EhCp[ja]cCF78t", userId);
        intent.putExtra("ARRmK6%B^Ae4Ho", type);
        // Only the first target id is sent, and none when the varargs are empty.
        if(targetIds.length != 0)
            intent.putExtra(">oX4gYLosV,3", targetIds[0]);
        // The room id is sent as a decimal string, e.g. 12 becomes "12", while the task id stays
        // an int.
        intent.putExtra("XiuZ$Ryp4e.4", String.valueOf(roomId));
        context.sendBroadcast(intent);
    }
    /**
     * send launch task aliPay by type
     */
    protected final void sendLaunchTaskAliPayByAction(Context context, final String water_id, final String userId,  final String type){
        LogUtil.printD("launch aliPay");
        Intent intent = getIntentByAction("yd.intent.action.task.alipay");
        // The fixed int 2 is stored under two keys whatever the arguments; water id, user and type
        // go under keys other than the common ones.
        intent.putExtra("u3QY$4LLf$qH", 2);
        intent.putExtra("3TzKwfw*k;j9", water_id);
        intent.putExtra("nNn;Dc>AwD24", userId);
        intent.putExtra("{v(gQ4Rg6Jtu", 2);
        intent.putExtra("3REnKrK@oT2?", type);
        context.sendBroadcast(intent);
    }

    /**
     * send launch task backFlow by type
     */
    protected final void sendLaunchTaskBackFlowByAction(Context context, final String water_id, final String userId, final String login_name, final String type,
                                     final String h5, final boolean success, final int online_time,
                                     final String amount_ad_ktv_reward, final String amount_ad_sing_reward, final int taskId, final String ad_type){
        LogUtil.printD("launch Back flow");
        Intent intent = getIntentByAction("yd.intent.action.task.back_flow");
        // The five common extras come first, then the six back-flow extras.
        putIntentByAction(intent, water_id, userId, login_name, type, h5);
        intent.putExtra("Y4kn]T9yauy+", success);
        intent.putExtra("ViL4%rEk?Z2e", online_time);
        intent.putExtra("%E2zMa4{yceJ", amount_ad_ktv_reward);
        intent.putExtra("]hgB7McA8YH*", amount_ad_sing_reward);
        intent.putExtra("a6crug=8z*UU", taskId);
        intent.putExtra("G4Q}QM.CiX6Z", ad_type);
        context.sendBroadcast(intent);
    }

}
