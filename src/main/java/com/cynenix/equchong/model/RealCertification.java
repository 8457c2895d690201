package com.cynenix.equchong.model;

/** The user's real-name status (0 none, 2 verified) and verification fee status (1 paid). */
public class RealCertification {
    private int realStatus;
    private int payStatus;
    private String realName;
    private String idNumber;

    public int getRealStatus() { return realStatus; }
    public int getPayStatus() { return payStatus; }
    public String getRealName() { return realName; }
    public String getIdNumber() { return idNumber; }
}
