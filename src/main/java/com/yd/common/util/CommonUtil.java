package com.yd.common.util;

/**
 * Values shared across the SDK: the channel the host passed to YdConfig.init.
 */
public class CommonUtil {
    public static String channelId = "";
}
