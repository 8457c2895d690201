package com.cynenix.equchong.model;

/** The business-circle banner and flash goods: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class BusinessBannerBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
