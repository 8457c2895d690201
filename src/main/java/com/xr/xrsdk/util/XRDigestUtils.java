package com.xr.xrsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XRDigestUtils {
    /**
     * The MD5 digest of bytes as 32 lower-case hex digits.
     */
    public static String md5DigestAsHex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
