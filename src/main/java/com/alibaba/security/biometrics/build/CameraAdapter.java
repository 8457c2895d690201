package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * The camera as the liveness check uses it: open with a frame listener, preview into a surface,
 * take a picture, close.
 */
public interface CameraAdapter {
    interface PreviewFrameListener {
        void onPreviewFrame(byte[] data, int width, int height, int cameraId);
    }

    void openCamera(Context context, PreviewFrameListener listener);

    void startPreview(SurfaceHolder holder, float ratio);

    void takePicture(PhotoCallback callback);

    void closeCamera();

    boolean isCameraOpen();

    Camera.Parameters getCameraParameters();

    boolean isMirrored();
}
