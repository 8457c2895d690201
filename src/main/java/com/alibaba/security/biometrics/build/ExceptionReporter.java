package com.alibaba.security.biometrics.build;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

/**
 * Records what went wrong in the liveness check: each record (a code and its values) is logged
 * and handed to the host's log callback (LogRecordTask) on a worker thread.
 */
public class ExceptionReporter {
    private static ExceptionReporter instance;
    public ALBiometricsConfig config;
    private Handler handler;

    public static synchronized ExceptionReporter getInstance() {
        if (instance == null) {
            instance = new ExceptionReporter();
        }
        return instance;
    }

    public void setConfig(ALBiometricsConfig config) {
        this.config = config;
    }

    public void record(Bundle data) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ABLogRecorder");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(new LogRecordTask(this, data));
    }

    public void report(Throwable t) {
        Bundle data = new Bundle();
        data.putString("code", "10099");
        data.putString("msg", String.valueOf(t));
        record(data);
    }
}
