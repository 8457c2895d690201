package com.yd.base.third;

import android.view.View;

import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdNative;

import java.util.List;

/**
 * Hands the native ads and their failure to HDADManager's native callbacks.
 */
class NativeListenerAdapter implements YdNative.NativeListener {
    private final HDADManager manager;

    NativeListenerAdapter(HDADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdReceived(List<YdNativePojo> list) {
        manager.onAdNativeDisplay(list);
    }

    @Override
    public void onAdClick(String msg) {
    }

    @Override
    public void onAdFailed(YdError error) {
        manager.onAdNativeFailed(error);
    }

    @Override
    public void onAdDisplay(View view) {
    }

    @Override
    public void onAdClick(int position, String serialNo) {
    }

    @Override
    public void onAdClose(View view) {
    }
}
