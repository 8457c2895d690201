package com.cynenix.equchong.model;

/**
 * The user's face-to-face trade info: real-name status, nickname, code and how many beans may move.
 */
public class TradeInfo {
    private int realNameStatus;
    private String nickName;
    private String avatar;
    private String inviteCode;
    private Integer tradeCount;
    private String maxTransferOut;
    private String chargeRate;

    public int getRealNameStatus() { return realNameStatus; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getInviteCode() { return inviteCode; }
    public Integer getTradeCount() { return tradeCount; }
    public String getMaxTransferOut() { return maxTransferOut; }
    /** The transfer fee per bean, e.g. "0.05". */
    public String getChargeRate() { return chargeRate; }
}
