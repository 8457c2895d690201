package com.yd.base.pojo.other;

/**
 * The user's Alipay withdraw profile: account and real name.
 */
public class AliPayPoJo {
    public String account;
    public String name;
}
