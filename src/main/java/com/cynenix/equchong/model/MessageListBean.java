package com.cynenix.equchong.model;

/** A page of logistics messages (read by the message list): the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class MessageListBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
