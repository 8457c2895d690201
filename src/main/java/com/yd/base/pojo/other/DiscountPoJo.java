package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * A voucher the user holds: its goods, price and expiry.
 */
public class DiscountPoJo implements Serializable {
    public String name;
    public String price;
    public String expireTime;
}
