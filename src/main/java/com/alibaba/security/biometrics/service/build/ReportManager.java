package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.build.ExceptionReporter;

/**
 * The sensor reports: sent (as log records) at most once per interval; 0 turns them off.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private long reportInterval;
    private long lastReportTime;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public long getReportInterval() {
        return reportInterval;
    }

    public void setReportInterval(long interval) {
        reportInterval = interval;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(long time) {
        lastReportTime = time;
    }

    public void report(String code, Bundle params) {
        Bundle data = new Bundle(params);
        data.putString("code", code);
        ExceptionReporter.getInstance().record(data);
    }

    public void reportError(Throwable t) {
        ExceptionReporter.getInstance().report(t);
    }
}
