package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Which camera the check uses (the front one unless set) and the orientation of its frames and
 * of its preview on the screen.
 */
public class CameraOrientationUtil {
    public static int cameraOrientation;
    private static boolean backCamera;

    public static boolean isBackCamera() {
        return backCamera;
    }

    public static void setBackCamera(boolean back) {
        backCamera = back;
    }

    private static int displayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static int getCameraOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public static int getDisplayOrientation(Context context, boolean front, int cameraId) {
        int degrees = displayRotation(context);
        int orientation = getCameraOrientation(context, cameraId);
        if (front) {
            return (360 - (orientation + degrees) % 360) % 360;
        }
        return (orientation - degrees + 360) % 360;
    }
}
