package com.yd.base.util;

/**
 * Countdown text of the task lists.
 */
public class DataUtil {

    /** Seconds as "HH:mm:ss" (hours do not wrap: 360000 gives "100:00:00"). */
    public static String formatTime(int seconds) {
        int value = Math.max(0, seconds);
        int hour = value / 3600;
        int minute = value / 60 % 60;
        int second = value % 60;
        return (hour > 9 ? "" + hour : "0" + hour) + ":" + (minute > 9 ? "" + minute : "0" + minute)
                + ":" + (second > 9 ? "" + second : "0" + second);
    }
}
