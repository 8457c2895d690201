package com.alibaba.security.biometrics.transition;

/**
 * How a liveness page comes in.
 */
public enum TransitionMode {
    NULL, LEFT, RIGHT, TOP, BOTTOM
}
