package com.xr.xrsdk.util;


/**
 * A reward-count reply: code 200 and the rewards still open today.
 */
public class SdkBookRewardCount {
    private Integer code;
    private String message;
    private int result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
