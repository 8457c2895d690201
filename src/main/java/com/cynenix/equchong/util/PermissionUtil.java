package com.cynenix.equchong.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the storage permission a form needs and tells the listener whether it is held. */
public class PermissionUtil {
    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    public static final int REQUEST_CODE = 2001;

    public static void requestPermission(Activity activity, PermissionListener listener) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
            listener.onDenied();
        }
    }
}
