package com.cynenix.equchong.model;

/** A page of a store's goods: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class StoreShopBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
