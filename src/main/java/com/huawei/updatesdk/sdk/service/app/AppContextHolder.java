package com.huawei.updatesdk.sdk.service.app;

import android.content.Context;

/**
 * The application context that the host hands to the update SDK.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
