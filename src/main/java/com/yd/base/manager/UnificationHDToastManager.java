package com.yd.base.manager;

import android.text.TextUtils;
import android.widget.Toast;

import com.yd.config.ConfigLib;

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
        Toast.makeText(ConfigLib.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
