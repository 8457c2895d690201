// Stand-in for the Kuaishou ad SDK, which can't be had: its init entry and loader.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static Context context;

    public static boolean init(Context appContext, SdkConfig config) {
        context = appContext.getApplicationContext();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static Context context() {
        return context;
    }
}
