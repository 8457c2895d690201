package com.kwad.sdk;

import android.content.Context;

/**
 * The Kuaishou SDK's running instance: the context it was started with.
 */
public class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();
    private Context context;

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
