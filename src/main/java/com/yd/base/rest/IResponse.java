package com.yd.base.rest;

/**
 * A reply of the SDK's server: its code, message and data.
 */
public class IResponse<T> {
    private final int code;
    private final String message;
    private final T data;

    public IResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
