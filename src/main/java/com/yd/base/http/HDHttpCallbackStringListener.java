/*
 * Callback contract for a request yielding response text or an exception.
 */
package com.yd.base.http;

public interface HDHttpCallbackStringListener {
    void onError(Exception e);
    void onSuccess(String jsonResponse);
}
