package com.huawei.hianalytics.e;

/**
 * The report settings: limits (a to c, g), names and URLs (d, e, k to m), the URL list (f) and
 * switches (h to j).
 */
public class f_2 {
    public int maxRetries = 4;
    public int batchSize = 3;
    public int intervalMinutes = 5;
    public String appVersion = "";
    public String collectUrl = "";
    public String[] urls = new String[0];
    public int sampling;
    public boolean wifiOnly;
    public boolean encrypt;
    public boolean debug;
    public String processName = "";
    public String packageName = "";
    public String region = "";

    public int a() {
        return maxRetries;
    }

    public int b() {
        return batchSize;
    }

    public int c() {
        return intervalMinutes;
    }

    public String d() {
        return appVersion;
    }

    public String e() {
        return collectUrl;
    }

    public String[] f() {
        return urls;
    }

    public int g() {
        return sampling;
    }

    public boolean h() {
        return wifiOnly;
    }

    public boolean i() {
        return encrypt;
    }

    public boolean j() {
        return debug;
    }

    public String k() {
        return processName;
    }

    public String l() {
        return packageName;
    }

    public String m() {
        return region;
    }
}
