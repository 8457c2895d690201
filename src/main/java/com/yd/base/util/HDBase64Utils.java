package com.yd.base.util;

import java.security.MessageDigest;

/**
 * Signing digests of the task centre: md5 of a text with a salt appended, as lower-case hex.
 */
public class HDBase64Utils {

    public static String md5(String text, String salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((String.valueOf(text) + (salt == null ? "" : salt)).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
