package com.cynenix.equchong.model;

/** The home tab's attention dialog: its picture, whether it shows, and where its button leads. */
public class DialogModel {
    private String url;
    private boolean switchX;
    private String jumpFlag;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean getSwitchX() {
        return switchX;
    }

    public String getJumpFlag() {
        return jumpFlag == null ? "" : jumpFlag;
    }
}
