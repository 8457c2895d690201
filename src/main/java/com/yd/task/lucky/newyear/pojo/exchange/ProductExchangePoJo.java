package com.yd.task.lucky.newyear.pojo.exchange;

/**
 * A won product as the order screen heads it: its picture and the line under it.
 */
public class ProductExchangePoJo {
    public String icon;
    public String tip;
}
