package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * The user's assets as the task centre's head shows them: coins, vouchers and withdrawals.
 */
public class AssetPoJo implements Serializable {
    public int balance;
    public int voucherNum;
    public int withdrawNum;
}
