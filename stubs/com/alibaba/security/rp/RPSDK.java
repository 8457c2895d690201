// Stand-in for Alibaba's real-person verification SDK (face verification that can't be had):
// initialize only keeps the context.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
