package com.cynenix.equchong.common;

/** The signed-in user's name and avatar address, for screens that show them. */
public class GlobalData {
    public static String nickName = "";
    public static String url = "";
}
