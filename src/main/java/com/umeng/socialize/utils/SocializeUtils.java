package com.umeng.socialize.utils;

import java.security.MessageDigest;

public class SocializeUtils {
    /** The MD5 of s in lower-case hex ("" when MD5 is not available). */
    public static String hexdigest(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            SLog.error(e);
            return "";
        }
    }
}
