package com.yd.base.pojo;

import org.json.JSONObject;

/**
 * The host's look for the task centre: immersive status bar, master and status-bar colours.
 */
public class HDStylePoJo {
    private final boolean isImmersion;
    private final String masterColor;
    private final String statusBarColor;

    public HDStylePoJo(boolean isImmersion, String masterColor, String statusBarColor) {
        this.isImmersion = isImmersion;
        this.masterColor = masterColor;
        this.statusBarColor = statusBarColor;
    }

    public boolean isImmersion() {
        return isImmersion;
    }

    public String getMasterColor() {
        return masterColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("isImmersion", isImmersion);
            o.put("masterColor", masterColor);
            o.put("statusBarColor", statusBarColor);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
