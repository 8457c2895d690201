package com.cynenix.equchong.model;

/** The face verification token of one verification. */
public class AliToken {
    private String verifyToken;
    private String bizId;

    public String getVerifyToken() { return verifyToken; }
    public String getBizId() { return bizId; }
}
