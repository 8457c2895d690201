package com.cynenix.equchong.model;

/** One order of the shop (the same fields as a row of ShopOrderBean). */
public class ShopOrderDetailBean {
    private ShopOrderBean.ListBean info;

    public ShopOrderBean.ListBean getInfo() {
        return info;
    }
}
