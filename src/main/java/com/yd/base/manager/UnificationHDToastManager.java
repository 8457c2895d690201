package com.yd.base.manager;

import android.text.TextUtils;
import android.widget.Toast;

import com.yd.base.util.HDDeviceUtil;

/**
 * Short toasts of the SDK.
 */
public class UnificationHDToastManager {
    private static UnificationHDToastManager instance;

    public static UnificationHDToastManager getInstance() {
        if (instance == null) {
            instance = new UnificationHDToastManager();
        }
        return instance;
    }

    public void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(HDDeviceUtil.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
