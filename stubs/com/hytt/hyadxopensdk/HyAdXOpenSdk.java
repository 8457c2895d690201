// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: its init entry.
package com.hytt.hyadxopensdk;

import android.content.Context;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk INSTANCE = new HyAdXOpenSdk();

    public static HyAdXOpenSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }
}
