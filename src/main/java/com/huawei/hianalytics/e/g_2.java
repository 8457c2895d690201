package com.huawei.hianalytics.e;

/**
 * The upload settings: mode (a), URL (b) and tag (c).
 */
public class g_2 {
    private String mode = "";
    private String url = "";
    private String tag = "";

    public void a(String mode) {
        this.mode = mode;
    }

    public String a() {
        return mode;
    }

    public void b(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }

    public void c(String tag) {
        this.tag = tag;
    }

    public String c() {
        return tag;
    }
}
