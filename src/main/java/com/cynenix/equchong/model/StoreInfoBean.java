package com.cynenix.equchong.model;

/** A store's header: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class StoreInfoBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
