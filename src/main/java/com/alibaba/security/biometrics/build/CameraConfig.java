package com.alibaba.security.biometrics.build;

/**
 * The camera size the liveness check asks for; a ratio of -1 means any.
 */
public class CameraConfig {
    private final int targetWidth;
    private final int targetHeight;
    private final float targetRatio;

    public CameraConfig(int targetWidth, int targetHeight, float targetRatio) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetRatio = targetRatio;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public float getTargetRatio() {
        return targetRatio;
    }
}
