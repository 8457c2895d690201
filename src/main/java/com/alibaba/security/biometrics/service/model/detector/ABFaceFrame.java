package com.alibaba.security.biometrics.service.model.detector;

/**
 * One camera frame as the face detector saw it.
 */
public class ABFaceFrame {
}
