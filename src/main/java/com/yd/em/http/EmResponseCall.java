package com.yd.em.http;

import android.content.Context;

/**
 * Holds the application context the news feed's requests and screens use.
 */
public class EmResponseCall {
    private static Context context;

    public static void setContext(Context context) {
        EmResponseCall.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
