package com.cynenix.equchong.model;

/**
 * The reply of a merchant's close request and its confirmation (ShopModeImpl), and of one of the
 * user's orders (MineModeImpl.oneOrder): the server's message.
 */
public class OrderDetailBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
