package com.cynenix.equchong.util;

import java.security.MessageDigest;

/** MD5 digests as hex. */
public class CryptoUtils {
    public static String md5Sign(String text, String charset, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
