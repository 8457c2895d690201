package com.yd.s2s.sdk.comm;

/**
 * An error of the own (S2S) ad source.
 */
public class S2SADError {
    private final int code;
    private final String msg;

    public S2SADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + ":" + msg;
    }
}
