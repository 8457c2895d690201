package com.alibaba.security.biometrics.service.model;

import android.os.Bundle;

/**
 * The state of the running liveness check: the light level, whether the phone is held upright,
 * and the sensor record sent with the result.
 */
public class ABDetectContext {
    private static final ABDetectContext INSTANCE = new ABDetectContext();
    private float illuminance;
    private boolean angelOK = true;
    private final Bundle recordData = new Bundle();

    public static ABDetectContext getInstance() {
        return INSTANCE;
    }

    public void setIlluminance(float illuminance) {
        this.illuminance = illuminance;
    }

    public float getIlluminance() {
        return illuminance;
    }

    public void setAngelOK(boolean ok) {
        angelOK = ok;
    }

    public boolean isAngelOK() {
        return angelOK;
    }

    public Bundle getRecordData() {
        return recordData;
    }
}
