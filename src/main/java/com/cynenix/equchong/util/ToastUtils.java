package com.cynenix.equchong.util;

import android.widget.Toast;

import com.cynenix.equchong.activity.MyApp;

/** Short toasts from anywhere, on the application's context. */
public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        showToast(message);
    }
}
