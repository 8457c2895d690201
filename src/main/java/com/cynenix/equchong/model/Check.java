package com.cynenix.equchong.model;

/**
 * The server's addresses. The system property "equchong.server" points them at another server
 * (the server replacement on this machine, in a run here).
 */
public class Check {
    public static String URL = System.getProperty("equchong.server", "http://127.0.0.1:18080");
    /** The business-circle (shop) server. */
    public static String URLsq = URL;
    public static String webShopUrl = URL + "/shop/index.html?";

    /** The last verification fee status (-1 not known yet). */
    private static int payStatus = -1;

    public static void setPayStatus(int status) {
        payStatus = status;
    }

    public static int getPayStatus() {
        return payStatus;
    }

    public static String getURL() {
        return URL;
    }

    public static String getURLDownload() {
        return URL;
    }
}
