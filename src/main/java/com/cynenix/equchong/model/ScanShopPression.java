package com.cynenix.equchong.model;

/** The user behind a scanned code: nickname and whether beans may be transferred to them. */
public class ScanShopPression {
    private String nickName;
    private String inviteCode;
    private boolean tradeFlag;

    public String getNickName() { return nickName; }
    public String getInviteCode() { return inviteCode; }
    public boolean getTradeFlag() { return tradeFlag; }
}
