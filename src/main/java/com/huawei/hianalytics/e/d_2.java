package com.huawei.hianalytics.e;

/**
 * The global settings that the host sets and reads: account, session, token, device id,
 * channel, region and the switches and limits.
 */
public class d_2 {
    private String accountId = "";
    private boolean enabled = true;
    private String sessionId = "";
    private String token = "";
    private String deviceId = "";
    private String channel = "";
    private String region = "";
    public String appId = "";
    public String version = "";
    public String packageName = "";
    public String model = "";
    public boolean oaidTracking = true;
    public boolean debug;
    public int maxCache = 5;
    public int maxEvents = 500;

    public void n(String accountId) {
        this.accountId = accountId;
    }

    public String n() {
        return accountId;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean m() {
        return enabled;
    }

    public void h(String sessionId) {
        this.sessionId = sessionId;
    }

    public String h() {
        return sessionId;
    }

    public void k(String token) {
        this.token = token;
    }

    public String k() {
        return token;
    }

    public void g(String deviceId) {
        this.deviceId = deviceId;
    }

    public String e() {
        return deviceId;
    }

    public void i(String channel) {
        this.channel = channel;
    }

    public String i() {
        return channel;
    }

    public void j(String region) {
        this.region = region;
    }

    public String j() {
        return region;
    }

    public String l() {
        return appId;
    }

    public String q() {
        return model;
    }

    public boolean r() {
        return oaidTracking;
    }

    public int a() {
        return maxCache;
    }

    public int b() {
        return maxEvents;
    }
}
