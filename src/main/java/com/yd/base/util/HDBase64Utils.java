package com.yd.base.util;

import java.security.MessageDigest;

/**
 * Digests for request tokens and signatures.
 */
public class HDBase64Utils {

    /**
     * Lower-case hex MD5 of text + salt; an empty string when text is null.
     */
    public static String md5(String text, String salt) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text + (salt == null ? "" : salt)).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
