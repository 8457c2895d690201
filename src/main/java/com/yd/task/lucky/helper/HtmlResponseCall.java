package com.yd.task.lucky.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The reply of a one-item request (a mall item): the item and the server's message, or the refusal's
 * code and message, shown as a toast.
 */
public abstract class HtmlResponseCall<T> {
    protected final Context context;

    public HtmlResponseCall(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T result, String msg);

    public void onFailure(int code, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
