package com.yd.task.lucky.newyear.module.mall.presenter;

/**
 * A mall request's data, and its end (after the data or a failure).
 */
public abstract class BaseCallback<T> {
    public abstract void onSuccess(T t);

    public void onFinish() {
    }
}
