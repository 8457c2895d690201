// Stand-in for Pangle's (CSJ) ad manager, com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
