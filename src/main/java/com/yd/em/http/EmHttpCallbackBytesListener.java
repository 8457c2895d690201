/*
 * Raw-bytes request callback: bytes on success, the exception on failure.
 */
package com.yd.em.http;

/**
 * 请求接口监听
 */
public interface EmHttpCallbackBytesListener {
    void onSuccess(byte[] bytes);

    void onError(Exception e);
}
