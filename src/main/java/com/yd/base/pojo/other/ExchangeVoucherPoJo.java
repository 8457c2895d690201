package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * The answer to a voucher exchange: code 200 with the incentive, the new balance, the voucher's
 * name and the next button's text; any other code with the server's text in data.
 */
public class ExchangeVoucherPoJo implements Serializable {
    public int code;
    public String data;
    public int reward;
    public int balance;
    public String voucherName;
    public String buttonDesc;
}
