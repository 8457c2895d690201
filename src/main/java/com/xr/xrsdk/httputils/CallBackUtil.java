package com.xr.xrsdk.httputils;

/**
 * Reply handlers of UrlHttpUtil. Both methods run on the main thread.
 */
public abstract class CallBackUtil<T> {

    public abstract void onFailure(int code, String errorMessage);

    public abstract void onResponse(T response);

    /**
     * The reply body as text.
     */
    public abstract static class CallBackString extends CallBackUtil<String> {
    }
}
