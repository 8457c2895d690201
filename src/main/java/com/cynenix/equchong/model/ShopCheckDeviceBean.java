package com.cynenix.equchong.model;

/** A merchant verification looked up by its scanned code: the order and what it is for. */
public class ShopCheckDeviceBean {
    private String checkCode;
    private String orderNo;
    private String goodsName;
    private String num;
    private String userName;

    public String getCheckCode() { return checkCode; }
    public String getOrderNo() { return orderNo; }
    public String getGoodsName() { return goodsName; }
    public String getNum() { return num; }
    public String getUserName() { return userName; }
}
