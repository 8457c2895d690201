package com.xr.xrsdk.entity;

public class AdChannelQueryParam {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
