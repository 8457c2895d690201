/*
 * Contract for a face-detection screen: it takes camera parameters and surface callbacks, shows
 * the current detect type, step list, face frame, countdown, progress and tips, and exposes its
 * SurfaceHolder, with start, stop, reset, release and onDestroy hooks for its lifecycle.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

import java.util.List;

public interface DetectView {

    void setCameraParameters(Camera.Parameters cameraParameters);

    void addSurfaceCallback(SurfaceHolder.Callback surfaceCallback);

    void onDestroy();

    void setPreviewEnabled(boolean enabled);

    void setDetectType(ABDetectType detectType);

    /**
     * Takes two separate sizes for a single detect type, one for video and one for photo.
     */
    void setDetectSize(ABDetectType detectType, int videoSize, int photoSize);

    void showStep(String tip, List<ABDetectType> stepList);

    void drawFaceFrame(ABFaceFrame faceFrame);

    void setCountdown(int toInt);

    void setProgress(int ratio);

    void showTip(String tip);

    void reset();

    SurfaceHolder getSurfaceHolder();

    void release();

    void start();

    void stop();

    void setTitleBarSoundEnable(boolean enabled);
}
