package com.cynenix.equchong.util;

import android.app.Activity;

import com.cynenix.equchong.activity.BaseActivity;

/** Hides the loading indicator of a screen. */
public final class LoadingUtil {
    private LoadingUtil() {
    }

    public static void hide(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }
}
