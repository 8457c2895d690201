// Stand-in for TMSDK's ToolUtil: the MD5 hex of a text.
package com.btmsdk.sdk.tzsdklite.util;

public class ToolUtil {
    public static String getMD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
