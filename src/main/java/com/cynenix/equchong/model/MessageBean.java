package com.cynenix.equchong.model;

/** The latest logistics message (read by the message screen): the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class MessageBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
