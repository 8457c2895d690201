package com.yd.base.interfaces;

/**
 * The reply text of a request, or its error.
 */
public interface OnHttpCallBack {
    void onError(String message);

    void onSuccess(String result);
}
