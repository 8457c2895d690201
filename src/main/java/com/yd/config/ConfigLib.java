package com.yd.config;

import android.content.Context;

/**
 * The SDK's configuration: the application context and the ad server it asks for ad rations and
 * reports to. The server is the setting "yd.server", else the app's server ("equchong.server").
 */
public class ConfigLib {
    private static ConfigLib instance;
    private Context context;

    public static synchronized ConfigLib getInstance() {
        if (instance == null) {
            instance = new ConfigLib();
        }
        return instance;
    }

    public void initConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The ad server's base address, read on each request so a changed setting takes effect. */
    public static String getServer() {
        return System.getProperty("yd.server", System.getProperty("equchong.server", "http://127.0.0.1:18080"));
    }
}
