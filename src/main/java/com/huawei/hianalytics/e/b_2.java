package com.huawei.hianalytics.e;

/**
 * The id switches of a config item (a to d: IMEI, UDID, SN, Android id) and the ids set by the
 * host (e to h).
 */
public class b_2 {
    public boolean imei;
    public boolean udid;
    public boolean sn;
    public boolean androidId;
    public String imeiValue = "";
    public String udidValue = "";
    public String snValue = "";
    public String androidIdValue = "";

    public boolean a() {
        return imei;
    }

    public boolean b() {
        return udid;
    }

    public boolean c() {
        return sn;
    }

    public boolean d() {
        return androidId;
    }

    public String e() {
        return imeiValue;
    }

    public String f() {
        return udidValue;
    }

    public String g() {
        return snValue;
    }

    public String h() {
        return androidIdValue;
    }
}
