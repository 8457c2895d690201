package com.alibaba.security.biometrics.service.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The accelerometer's events: to the collector's callback, then to its tilt check.
 */
public class AccelerometerListener implements SensorEventListener {
    public final SensorCollector collector;

    public AccelerometerListener(SensorCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (SensorCollector.getCallback(collector) != null) {
                SensorCollector.getCallback(collector).onSensorEvent(event);
            }
            SensorCollector.dispatchEvent(collector, event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
