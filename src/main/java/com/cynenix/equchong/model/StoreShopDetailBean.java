package com.cynenix.equchong.model;

/** A reply of the goods and order screens; their screens read its fields. */
public class StoreShopDetailBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
