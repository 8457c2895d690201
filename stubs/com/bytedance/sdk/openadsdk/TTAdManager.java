// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the manager that makes loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
