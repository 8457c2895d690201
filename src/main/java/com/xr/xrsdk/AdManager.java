/*
 * Singleton entry point for the SDK. init copies the app id, cuid and WeChat app id into static
 * fields, then starts the Tencent X5 web engine. The two open methods each launch TBSWebActivity.
 * Callers are expected to run init once with the Application before relying on the static values.
 */
package com.xr.xrsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class AdManager {

    /**
     * These static fields are written by the instance method init, so they stay null until init
     * has run, and any code can read them through the class.
     */
    public static String appId;
    public static String cuid;
    public static String wxAppId;

    private static AdManager adManager = null;
    private ActivityFinishCallBack activityFinishCallBack;
    private static final String TAG = "AdManager";


    /**
     * Creates the single instance lazily. Both null checks run while holding the class lock, so
     * every call synchronizes.
     */
    public static AdManager getInstance() {
        synchronized (AdManager.class) {
            if (adManager == null) {
                synchronized (AdManager.class) {
                    if (adManager == null) {
                        adManager = new AdManager();
                    }
                }
            }
        }
        return adManager;
    }

    /**
     * 初始化
     *
     * @param mContext 上下文
     * @param appId    appId
     * @param cuid     cuid
     * @param wxAppId  微信appid
     */
    public void init(Application mContext, String appId, String cuid, String wxAppId) {
        // Anything thrown, Errors included, is logged and swallowed, so init never throws to its
        // caller. Values assigned before a failure stay set.
        try {
            this.appId = appId;
            this.cuid = cuid;
            this.wxAppId = wxAppId;

            initTbsX5(mContext);
       } catch (Throwable e) {
            Log.e("AdManager", "AdManager init failed:" + e.getLocalizedMessage());
        }
    }


    /**
     * 初始化腾讯X5 Webview
     * @param context
     */
    public void initTbsX5(Application context) {
        // The callback only logs. The load result passed to onViewInitFinished is not stored
        // anywhere.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核
                Log.d(TAG, "x5內核初始化完成的回调，为" + "true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核" + " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

                Log.d(TAG, "x5內核初始化完成" + "onCoreInitFinished ");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(context, cb);


    }

    /**
     * Starts TBSWebActivity with an intent that has no extras. openNewsTaskList builds the
     * identical intent.
     */
    public void openNewsShareList(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, TBSWebActivity.class);
        context.startActivity(intent);

    }

    public void openNewsTaskList(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, TBSWebActivity.class);
        context.startActivity(intent);
    }

}
