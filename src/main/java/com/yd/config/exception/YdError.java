package com.yd.config.exception;

/**
 * An error the SDK hands to its listeners: a code (0 when none is known) and a message.
 */
public class YdError {
    private final int code;
    private final String msg;

    public YdError(String msg) {
        this(0, msg);
    }

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCodeAndMessage() {
        return code + ":" + msg;
    }

    @Override
    public String toString() {
        return "YdError{code=" + code + ", msg='" + msg + "'}";
    }
}
