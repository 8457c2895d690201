// Stand-in for the JD ad SDK (obfuscated names), which can't be had: its init entry.
package com.jd.ad.sdk;

import android.app.Application;

public class a_2 {
    private static c_2 config;

    public static void a(Application application, c_2 jadConfig) {
        config = jadConfig;
    }
}
