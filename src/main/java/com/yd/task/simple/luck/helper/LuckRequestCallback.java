package com.yd.task.simple.luck.helper;

/**
 * A luck request's course: started, its data, refused (code and message) or empty.
 */
public abstract class LuckRequestCallback<T> {

    protected void onRequestStart(int resultCode, String msg) {
    }

    protected abstract void onRequestSuccess(T t, String msg);

    protected abstract void onRequestFailure(int resultCode, String msg);

    protected void onRequestNoData(int resultCode, String msg) {
    }
}
