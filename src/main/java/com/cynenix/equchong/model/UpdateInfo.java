package com.cynenix.equchong.model;

/** The newest version on the server. */
public class UpdateInfo {
    private int version;
    private String versionName;
    private String content;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionContent() {
        return content;
    }

    public String getDownloadUrl() {
        return url;
    }
}
