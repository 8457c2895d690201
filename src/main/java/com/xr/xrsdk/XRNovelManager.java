/*
 * Singleton for the novel screens, holding appId and cuid in its own static fields, separate from
 * XRNewsManager's. init stores those IDs and starts the Tencent X5 web engine, and openNovelList
 * launches NovelWebActivity.
 */
package com.xr.xrsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class XRNovelManager {

    /**
     * Set only by init and null until then; setting XRNewsManager's IDs does not fill this one.
     */
    public static String appId;

    public static String cuid;

    private static XRNovelManager xrNovelManager;

    private ActivityFinishCallBack activityFinishCallBack;
    private static final String TAG = "XRNovelManager";

    /**
     * Because the method is synchronized, concurrent first calls cannot create two instances.
     */
    public static synchronized XRNovelManager getInstance() {
        if (xrNovelManager == null) {
            synchronized (XRNovelManager.class) {
                if (xrNovelManager == null) {
                    xrNovelManager = new XRNovelManager();
                }
            }
        }
        return xrNovelManager;
    }

    /**
     * The IDs are stored before the X5 setup, so a Throwable from initTbsX5 is logged but leaves
     * them set.
     */
    public void init(Application application, String appId, String cuid) {
        try {
            XRNovelManager.appId = appId;
            XRNovelManager.cuid = cuid;
            initTbsX5(application);
        } catch (Throwable e) {
            Log.e(TAG, "XRNovelManager init failed:" + e.getLocalizedMessage());
        }

    }

    public void initTbsX5(Application application) {
        // The callbacks only log, so callers of init get no signal of when or whether the X5
        // engine is ready.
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
     * A plain explicit intent with no extras, so NovelWebActivity receives no IDs from here.
     */
    public void openNovelList(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, NovelWebActivity.class);
        activity.startActivity(intent);
    }

}
