package com.cynenix.equchong.constants;

/**
 * The signed-in user's figures that several screens read after the Mine tab loaded them.
 * Codes are kept as the server sends them: realNameStatus "0" not verified, "1" not paid,
 * "2" verified; memberLevel "0" to "4".
 */
public class AppConfig {
    public static String realNameStatus = "0";
    public static String memberLevel = "0";
    public static String account = "";
}
