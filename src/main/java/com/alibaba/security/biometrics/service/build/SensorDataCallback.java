package com.alibaba.security.biometrics.service.build;

import android.hardware.SensorEvent;

/**
 * Hears each accelerometer event the sensor collector gets.
 */
public interface SensorDataCallback {
    void onSensorEvent(SensorEvent event);
}
