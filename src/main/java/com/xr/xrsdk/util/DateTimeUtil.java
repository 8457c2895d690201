package com.xr.xrsdk.util;

public class DateTimeUtil {
    /**
     * The current time in milliseconds.
     */
    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }
}
