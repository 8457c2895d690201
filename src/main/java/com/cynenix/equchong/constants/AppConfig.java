package com.cynenix.equchong.constants;

/**
 * The logged-in user's state that the screens share (set from the server's replies).
 */
public class AppConfig {
    /** Real-name status: "2" is verified. */
    public static String realNameStatus = "0";
    /** The certified merchant's shop name, empty for a plain user. */
    public static String shopName = "";
    public static String nickname = "";
}
