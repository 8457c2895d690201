package com.umeng.socialize.utils;

/**
 * The share SDK's last fallbacks: an empty path and an empty image.
 */
public class DefaultClass {
    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
