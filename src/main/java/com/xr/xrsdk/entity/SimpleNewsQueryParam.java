package com.xr.xrsdk.entity;

public class SimpleNewsQueryParam {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
