/*
 * String request callback; EmApiHelper parses the body as JSON in onSuccess.
 */
package com.yd.em.http;

/**
 * 请求接口监听
 */
public interface EmHttpCallbackStringListener {
    void onSuccess(String string);

    void onError(Exception e);
}
