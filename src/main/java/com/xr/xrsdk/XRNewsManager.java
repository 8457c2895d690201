/*
 * Entry point for the news screens: a lazily created singleton that stores appId and cuid in
 * static fields and starts the Tencent X5 web engine. It opens news screens either as activities
 * or as a NewsAdFragment placed into a host's container. init is the only shown code that sets the
 * static IDs.
 */
package com.xr.xrsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.smtt.sdk.QbSdk;
import com.xr.xrsdk.fragment.NewsAdFragment;

public class XRNewsManager {
    /**
     * Static, so every reader sees the value last passed to init; it stays null until init runs.
     */
    public static String appId;

    public static String cuid;

    private static XRNewsManager xrNewsManager;

    private ActivityFinishCallBack activityFinishCallBack;
    private static final String TAG = "XRNewsManager";


    /**
     * The method-level lock serializes callers. The first call creates the single instance and
     * every later call returns the same object.
     */
    public static synchronized XRNewsManager getInstance(){
        if (xrNewsManager == null) {
            synchronized (XRNewsManager.class) {
                if (xrNewsManager == null) {
                    xrNewsManager = new XRNewsManager();
                }
            }
        }
        return xrNewsManager;
    }

    /**
     * Replaces whatever fragment sits in the container with id contentVal with a new
     * NewsAdFragment registered under fragmentTag. commit schedules the transaction rather than
     * running it immediately.
     */
    public void addNewsFragment(FragmentManager fragmentManager, int contentVal, String fragmentTag) {

        NewsAdFragment newsAdFragment = new NewsAdFragment();
        FragmentTransaction transection = fragmentManager.beginTransaction();
        transection.replace(contentVal, newsAdFragment, fragmentTag);
        transection.commit();
    }

    /**
     * The IDs are stored before the X5 setup starts, so they stay set even if initTbsX5 throws.
     * Any Throwable is logged, not rethrown.
     */
    public void init(Application application, String appId, String cuid) {
        try {
            XRNewsManager.appId = appId;
            XRNewsManager.cuid = cuid;
            initTbsX5(application);
        } catch (Throwable e) {
            Log.e(TAG, "XRNovelManager init failed:" + e.getLocalizedMessage());
        }

    }

    public void initTbsX5(Application application) {
        // Completion is reported only through these logging callbacks, so nothing in this class
        // waits for or reacts to the engine's result.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "x5內核初始化完成onCoreInitFinished ");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                // 否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d(TAG, "x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核 onViewInitFinished is " + b);
            }
        });
    }

    /**
     * Launches NewsAdActivity through a plain explicit intent with no extras; openSimpleNews does
     * the same for NewsWebAdActivity.
     */
    public void openSDKNews(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsAdActivity.class);
        activity.startActivity(intent);
    }

    public void openSimpleNews(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsWebAdActivity.class);
        activity.startActivity(intent);
    }

}
