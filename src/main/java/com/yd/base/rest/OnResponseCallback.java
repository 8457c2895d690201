package com.yd.base.rest;

/**
 * The answer to a request of the SDK's server.
 */
public interface OnResponseCallback<T> {
    void onResponseSuccess(IResponse<T> response);

    default void onResponseFail(IResponse<T> response) {
    }
}
