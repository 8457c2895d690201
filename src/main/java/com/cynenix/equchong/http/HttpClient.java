package com.cynenix.equchong.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import f.f.a.c_2;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Posts a form (the signed map of AppUtils.buildSignedMap) and answers on the main thread: a reply
 * with code 1 gives its data to onSuccess, anything else gives the code and message to onError.
 * A url already running is not sent twice (the second listener gets code -3).
 */
public class HttpClient {
    public abstract static class ResponseListener<T> {
        public abstract void onSuccess(T data);

        public void onError(int code, String message) {
        }
    }

    static final Map<String, Boolean> runningMap = new ConcurrentHashMap<>();
    private static final HttpClient INSTANCE = new HttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void sendRequest(Context context, boolean showError, String url,
                                   LinkedHashMap<String, Object> params, ResponseListener listener) {
        if (runningMap.containsKey(url)) {
            // The same request is under way: this one ends at once, quietly.
            INSTANCE.main.post(new Failure(context, false, listener, -3, "请求进行中"));
            return;
        }
        runningMap.put(url, true);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        c_2.client().newCall(request).enqueue(new ResponseCallback(INSTANCE, url, context, showError, listener, url));
    }

    void handleSuccess(Context context, final ResponseListener listener, final String data) {
        main.post(new Success(listener, data));
    }

    void handleFailure(final Context context, final boolean showError, final ResponseListener listener,
                       Exception e, String requestTag, String body, final int code) {
        final String message = code == -200 ? "网络请求失败，请稍后再试" : e.getMessage();
        main.post(new Failure(context, showError, listener, code, message));
    }

    private static final class Success implements Runnable {
        final ResponseListener listener;
        final String data;

        Success(ResponseListener listener, String data) {
            this.listener = listener;
            this.data = data;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            listener.onSuccess(data);
        }
    }

    private static final class Failure implements Runnable {
        final Context context;
        final boolean showError;
        final ResponseListener listener;
        final int code;
        final String message;

        Failure(Context context, boolean showError, ResponseListener listener, int code, String message) {
            this.context = context;
            this.showError = showError;
            this.listener = listener;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            if (showError && code != -1 && context != null && message != null && !message.isEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            listener.onError(code, message);
        }
    }
}
