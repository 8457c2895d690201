package com.alibaba.sdk.android.httpdns;

/**
 * A failure of the HTTP DNS lookup, with its error code.
 */
public class HttpDnsException extends Exception {
    private final int errorCode;

    public HttpDnsException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
