/*
 * Routes sensor events into its SensorCollector, which registers it for the gyroscope. Each
 * gyroscope sample overwrites the collector's gyro string as "elapsed-ms:x|y|z" and, once the
 * ReportManager interval has passed, is reported under code 11001. Accelerometer events reach the
 * collector's callback, if any, and then its accelerometer processing. Light events update the
 * ABDetectContext illuminance, and other types are ignored.
 */
package com.alibaba.security.biometrics.service.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;

public class GyroscopeListener implements SensorEventListener {

    public final SensorCollector collector;

    public GyroscopeListener(SensorCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null && event.sensor != null && event.sensor.getType() != Sensor.TYPE_GAME_ROTATION_VECTOR) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (SensorCollector.getCallback(collector) != null) {
                    SensorCollector.getCallback(collector).onSensorEvent(event);
                }
                SensorCollector.dispatchEvent(collector, event);
            } else if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) {
                if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    float gx = event.values[0];
                    float gy = event.values[1];
                    float gz = event.values[2];
                    long time = System.currentTimeMillis() - SensorCollector.getStartTime(collector);
                    // Only the latest sample is kept: each event replaces the previous string
                    // instead of appending to it.
                    SensorCollector.setGyroData(collector, time + ":" + SensorCollector.formatValue(collector, gx) + "|"
                            + SensorCollector.formatValue(collector, gy) + "|" + SensorCollector.formatValue(collector, gz));

                    long currentTime = System.currentTimeMillis();
                    // The same ReportManager last-report time is read and set by accelerometer
                    // reporting too, so both sources share one throttle.
                    if (ReportManager.getInstance().getReportInterval() > 0
                            && currentTime - ReportManager.getInstance().getLastReportTime() >= ReportManager.getInstance().getReportInterval()) {
                        ReportManager.getInstance().setLastReportTime(currentTime);
                        Bundle params = new Bundle();
                        params.putString("gyro_data", SensorCollector.getGyroData(collector));
                        ReportManager.getInstance().report("11001", params);
                    }
                } else if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE_UNCALIBRATED &&
                        event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR &&
                        event.sensor.getType() != Sensor.TYPE_GRAVITY) {
                    if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                        // values[0] of a light sensor event is the ambient illuminance in lux.
                        ABDetectContext.getInstance().setIlluminance(event.values[0]);
                    }
                }

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
