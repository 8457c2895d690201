package com.cynenix.equchong.util;

import android.widget.Toast;

import com.cynenix.equchong.activity.MyApp;

/** Short messages to the user. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        showToast(message);
    }
}
