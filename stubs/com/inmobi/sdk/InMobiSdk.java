// Stand-in for the InMobi ad SDK, which can't be had: its init entry.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public enum LogLevel {
        NONE, DEBUG
    }

    public static void init(Context context, String accountId) {
    }

    public static void setLogLevel(LogLevel level) {
    }
}
