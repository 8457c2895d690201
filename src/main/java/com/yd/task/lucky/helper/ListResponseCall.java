package com.yd.task.lucky.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

/**
 * The reply of a page request (the mall, the records): the page, its rows and the server's message,
 * or the refusal's code and message, shown as a toast.
 */
public abstract class ListResponseCall<T, R> {
    protected final Context context;

    public ListResponseCall(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(R result, List<T> data, String msg);

    public void onFailure(int code, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
