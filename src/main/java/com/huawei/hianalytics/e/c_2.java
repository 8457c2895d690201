package com.huawei.hianalytics.e;

/**
 * One config item of a module: its switches (a), the cache days (b) and size (c), whether it
 * is enabled (d) and uses UDID (e), its collect and upload URLs and ids (f to k), and whether it
 * uploads over mobile data (l).
 */
public class c_2 {
    public b_2 switches = new b_2();
    public int cacheDays = 7;
    public int cacheSize = 10;
    public boolean enabled;
    public boolean useUdid;
    public String collectUrl = "";
    public String appId = "";
    public String channel = "";
    public String serviceTag = "";
    public String productId = "";
    public String uploadUrl = "";
    public boolean mobileUpload = true;

    public b_2 a() {
        return switches;
    }

    public int b() {
        return cacheDays;
    }

    public int c() {
        return cacheSize;
    }

    public boolean d() {
        return enabled;
    }

    public boolean e() {
        return useUdid;
    }

    public String f() {
        return collectUrl;
    }

    public String g() {
        return appId;
    }

    public String h() {
        return channel;
    }

    public String i() {
        return serviceTag;
    }

    public String j() {
        return productId;
    }

    public String k() {
        return uploadUrl;
    }

    public boolean l() {
        return mobileUpload;
    }
}
