package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

/**
 * Hands each preview frame, with the preview size, to the frame listener.
 */
public class PreviewCallbackHandler implements Camera.PreviewCallback {
    public final HalCameraAdapter adapter;
    public final CameraAdapter.PreviewFrameListener listener;
    public final int cameraId;

    public PreviewCallbackHandler(HalCameraAdapter adapter, CameraAdapter.PreviewFrameListener listener, int cameraId) {
        this.adapter = adapter;
        this.listener = listener;
        this.cameraId = cameraId;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = HalCameraAdapter.getLastPreviewSize(adapter);
        if (listener != null && size != null) {
            listener.onPreviewFrame(data, size.width, size.height, cameraId);
        }
    }
}
