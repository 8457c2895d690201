/*
 * Collects accelerometer, gyroscope and light sensor data for detection. registerListeners looks
 * up the default sensors and attaches three listeners, whose events call back into the static
 * helpers here to read and write this instance's fields. Accelerometer samples are formatted,
 * stored in ABDetectContext record data, turned into a tilt check published as angelOk, and
 * reported through ReportManager under a throttle. Call registerListeners after construction and
 * unregisterListeners when done.
 */
package com.alibaba.security.biometrics.service.build;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;

import java.math.BigDecimal;

import common.support.util.log.core.ErrorLogger;

public class SensorCollector {

    public static final String TAG = "ABSensorManager";
    public Context context;

    public SensorDataCallback callback;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor gyroscope;

    public Sensor light;
    public SensorEventListener accelerometerListener;
    public SensorEventListener gyroscopeListener;
    public SensorEventListener lightListener;

    /**
     * Set once in the constructor; every sample timestamp is the milliseconds elapsed since then.
     */
    public long startTime;

    /**
     * Latest gyroscope sample as "elapsed:x|y|z", overwritten on each gyroscope event.
     */
    public String gyroData;
    /**
     * Starts true, so the tilt check passes until an accelerometer sample says otherwise.
     */
    public boolean angelOk = true;

    public SensorCollector(Context context, SensorDataCallback callback) {
        // Each listener gets this instance so it can reach the collector's state through the
        // static helpers below.
        accelerometerListener = new AccelerometerListener(this);
        gyroscopeListener = new GyroscopeListener(this);
        lightListener = new GyroscopeDataListener(this);

        this.context = context;
        this.callback = callback;
        startTime = System.currentTimeMillis();
    }

    public static SensorDataCallback getCallback(SensorCollector getSensorData) {
        return getSensorData.callback;
    }

    public static long getStartTime(SensorCollector getSensorData) {
        return getSensorData.startTime;
    }

    public static String getGyroData(SensorCollector getSensorData) {
        return getSensorData.gyroData;
    }

    public static void dispatchEvent(SensorCollector getSensorData, SensorEvent event) {
        getSensorData.processAccelerometer(event);
    }

    /**
     * The finally block drops the manager and listener references even if unregistering throws.
     */
    public void unregisterListeners() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(accelerometerListener);
                sensorManager.unregisterListener(gyroscopeListener);
                sensorManager.unregisterListener(lightListener);
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG, t);
        } finally {
            sensorManager = null;
            accelerometerListener = null;
            gyroscopeListener = null;
            lightListener = null;
        }
    }

    public static String setGyroData(SensorCollector setGyroData, String gyroData) {
        setGyroData.gyroData = gyroData;
        return gyroData;
    }

    public static String formatValue(SensorCollector formatGyroData, float gyroValue) {
        return formatGyroData.formatFloat(gyroValue);
    }

    /**
     * The accelerometer uses the faster game rate, while the gyroscope and light sensors use the
     * normal rate.
     */
    public void registerListeners() {
        try {
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                this.gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

                this.light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            }
            boolean haveAccelerometer = sensorManager.registerListener(
                    accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            // If the accelerometer can't be registered, no tilt samples will arrive, so the angle
            // is published as acceptable up front.
            if (!haveAccelerometer) {
                angelOk = true;
                ABDetectContext.getInstance().setAngelOK(angelOk);
            }
            sensorManager.registerListener(gyroscopeListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);

            sensorManager.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Throwable t) {
            ErrorLogger.log(TAG, t);
            t.printStackTrace();
        }
    }

    /**
     * Records the sample under "gra" and checks that the measured vector lies within 35° of the +y
     * axis in both the y-z and y-x planes. Any failure goes to ReportManager.reportError instead
     * of propagating.
     */
    private void processAccelerometer(SensorEvent event) {
        try {
            float gx = event.values[0];
            float gy = event.values[1];
            float gz = event.values[2];
            long time = System.currentTimeMillis() - startTime;
            String gravity = new StringBuilder().append(time).append(":").append(formatFloat(gx)).append("|")
                    .append(formatFloat(gy)).append("|").append(formatFloat(gz)).toString();
            ABDetectContext.getInstance().getRecordData().putString("gra", gravity);
            // For example, y 9.0 and z -3.0 give acos(9/9.487) ≈ 18.4°, mirrored to 341.6° because
            // z is negative, which passes the range check.
            double rollAngle = calculateAngle(gy, gz);
            double pitchAngle = calculateAngle(gy, gx);
            if (isAngleInRange(rollAngle) && isAngleInRange(pitchAngle)) {
                angelOk = true;
            } else {
                angelOk = false;
            }
            ABDetectContext.getInstance().setAngelOK(angelOk);
            long currentTime = System.currentTimeMillis();
            // Uses the same throttle as gyroscope reports: a positive interval must have passed
            // since the last report time held by ReportManager.
            if (ReportManager.getInstance().getReportInterval() > 0
                    && currentTime - ReportManager.getInstance().getLastReportTime() >= ReportManager.getInstance().getReportInterval()) {
                ReportManager.getInstance().setLastReportTime(currentTime);
                Bundle params = new Bundle();
                params.putString("acc_data", gravity);
                ReportManager.getInstance().report("11001", params);
            }
        } catch (Throwable t) {
            ReportManager.getInstance().reportError(t);
        }
    }

    // Angle of the vector (y, z) measured from the y axis, in degrees within [0, 360)
    private double calculateAngle(float y, float z) {
        // If y and z are both 0, the division gives NaN, which the range check rejects.
        double angle = Math.acos(y / Math.sqrt(y * y + z * z));
        // acos only covers 0..π, so a negative z is mirrored into π..2π to cover the full circle.
        if (z < 0) {
            angle = Math.PI * 2 - angle;
        }
        angle = angle * 360 / (Math.PI * 2);
        return angle;
    }

    private String formatFloat(float value) {
        double doubleValue = (double) value;
        // Values within ±0.00005 print as "0" rather than the "0.0" that the rounding path would
        // give.
        if (doubleValue < 0.00005 && doubleValue > -0.00005) {
            return "0";
        }
        try {
            // Rounds the exact binary value half-up to two places, so 9.806f becomes "9.81". NaN
            // or infinity make BigDecimal throw, and the raw value is returned instead.
            BigDecimal bigDecimal = new BigDecimal(doubleValue);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return Float.toString(bigDecimal.floatValue());
        } catch (Throwable t) {
            return value + "";
        }
    }

    private boolean isAngleInRange(double angle) {
        // Accepts angles strictly within 35° of 0 on either side, so 20° and 340° pass. Exactly
        // 35° and 325° fail, and so does NaN, while 0° passes.
        return (angle < 360 && angle > 325) || (angle < 35 && angle >= 0);
    }
}
