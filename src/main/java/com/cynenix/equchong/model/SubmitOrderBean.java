package com.cynenix.equchong.model;

/** The goods of an order being confirmed: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class SubmitOrderBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
