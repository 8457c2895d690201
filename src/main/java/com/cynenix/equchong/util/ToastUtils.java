package com.cynenix.equchong.util;

import android.widget.Toast;

import com.cynenix.equchong.activity.MyApp;

/** Short toasts from anywhere, on the application context. */
public class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
