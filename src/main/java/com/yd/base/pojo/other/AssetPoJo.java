package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * The user's assets as the task centre's head shows them: coins, vouchers and withdrawals.
 */
public class AssetPoJo implements Serializable {
    public int balance;
    public int voucherNum;
    public int withdrawNum;
    /** A red packet's answer: 0 when its reward was paid. */
    public int code;
    public StorePoJo storePoJo;
}
