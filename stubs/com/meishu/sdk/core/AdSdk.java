// Stand-in for the Meishu ("tc") ad SDK, which is not in the program: its init entry, which fails
// (the host's setTcAppId logs it).
package com.meishu.sdk.core;

import android.content.Context;

public class AdSdk {
    public static void setDebug(boolean debug) {
    }

    public static void init(Context context, String appId, boolean a, boolean b) {
        throw new UnsupportedOperationException("Meishu SDK is not in the program");
    }

    public static void setDownloadMode(int mode) {
    }
}
