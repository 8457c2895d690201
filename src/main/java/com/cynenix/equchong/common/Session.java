package com.cynenix.equchong.common;

/**
 * What the running session knows of the logged-in user.
 */
public class Session {
    /** The user's code, as the receive codes show it. */
    public static String userCode = "";
}
