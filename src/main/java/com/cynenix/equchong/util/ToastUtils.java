package com.cynenix.equchong.util;

import android.widget.Toast;

import com.cynenix.equchong.activity.MyApp;

/** A short toast from anywhere. */
public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
