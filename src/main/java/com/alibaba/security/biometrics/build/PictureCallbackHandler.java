package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

/**
 * Hands a taken picture's JPEG bytes to the adapter's photo callback and restarts the preview.
 */
public class PictureCallbackHandler implements Camera.PictureCallback {
    public final HalCameraAdapter adapter;

    public PictureCallbackHandler(HalCameraAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (camera != null) {
            camera.startPreview();
        }
        PhotoCallback callback = HalCameraAdapter.getPhotoCallback(adapter);
        if (callback != null) {
            callback.onBytes(data);
        }
    }
}
