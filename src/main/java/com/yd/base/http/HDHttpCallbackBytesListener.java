/*
 * Callback contract for a request yielding raw bytes or an exception.
 */
package com.yd.base.http;

public interface HDHttpCallbackBytesListener {
    void onError(Exception e);
    void onSuccess(byte[] bytes);
}
