package com.yd.ydsdk.manager;

import android.content.Context;

import com.yd.config.utils.LogcatUtil;

/**
 * The SDK's work after the adapters are registered. The networks start on their first request
 * (Pangle through TTAdManagerHolder with the ration's app id), so this only marks the SDK ready.
 */
public class YdConfigImpl {
    private static YdConfigImpl instance;
    private boolean ready;

    public static synchronized YdConfigImpl getInstance() {
        if (instance == null) {
            instance = new YdConfigImpl();
        }
        return instance;
    }

    public void init3Sdk(Context context) {
        ready = true;
        LogcatUtil.d("YdSDK-YdConfig", "init3Sdk");
    }

    public boolean isReady() {
        return ready;
    }
}
