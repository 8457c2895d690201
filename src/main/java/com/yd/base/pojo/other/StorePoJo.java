package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * Where the home's balance entry leads: the store (jumpType 1) with its login key and user id, or
 * the plain balance (jumpType 0).
 */
public class StorePoJo implements Serializable {
    public int jumpType;
    public String loginKey;
    public String vuid;

    public StorePoJo(int jumpType, String loginKey, String vuid) {
        this.jumpType = jumpType;
        this.loginKey = loginKey;
        this.vuid = vuid;
    }
}
