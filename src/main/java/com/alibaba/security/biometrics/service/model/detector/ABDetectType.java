package com.alibaba.security.biometrics.service.model.detector;

/**
 * The liveness actions: blink, open mouth, nod (pitch), turn (yaw), and the still phases.
 */
public enum ABDetectType {
    NONE, BLINK, BLINK_STILL, MOUTH, MOUTH_STILL, POS_PITCH, POS_PITCH_UP, POS_PITCH_DOWN, PITCH_STILL,
    POS_YAW, POS_YAW_LEFT, POS_YAW_RIGHT, YAW_STILL
}
