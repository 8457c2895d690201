package com.cynenix.equchong.model;

/** The whole reply of getMerchantInFoTop, as the shop's basic information screen reads it. */
public class ShopPersonBean {
    private String code;
    private String message;
    private ShopCenterInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShopCenterInfo getData() {
        return data;
    }
}
