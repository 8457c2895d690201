package com.cynenix.equchong.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynenix.equchong.util.LogUtil2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A plain form POST client: the reply's "data" reaches the listener's onSuccess on the main thread
 * when its code is 1 (ResponseCallback); every other outcome reaches onError with the code.
 */
public class HttpClient {
    /** The calls still running, by URL. */
    static final Map<String, Call> runningMap = new ConcurrentHashMap<>();
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Receives one request's result on the main thread. */
    public abstract static class ResponseListener<T> {
        public abstract void onSuccess(T result);

        public void onError(int code, String msg) {
        }
    }

    /** Posts params as form fields to url; showError toasts a failure's message. */
    public static void sendRequest(Context context, boolean showError, String url, Map<String, ?> params, ResponseListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Call call = client.newCall(new Request.Builder().url(url).post(form.build()).build());
        runningMap.put(url, call);
        call.enqueue(new ResponseCallback(new HttpClient(), url, context, showError, listener, url));
    }

    @SuppressWarnings("unchecked")
    void handleSuccess(Context context, final ResponseListener listener, final String data) {
        mainHandler.post(new SuccessTask(listener, data));
    }

    void handleFailure(final Context context, final boolean showError, final ResponseListener listener, Exception e, String requestTag, String body, final int code) {
        LogUtil2.e("HttpClient", requestTag + " " + code + " " + body);
        mainHandler.post(new FailureTask(context, showError, listener, code, e.getMessage()));
    }

    private static final class SuccessTask implements Runnable {
        private final ResponseListener listener;
        private final String data;

        SuccessTask(ResponseListener listener, String data) {
            this.listener = listener;
            this.data = data;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            listener.onSuccess(data);
        }
    }

    private static final class FailureTask implements Runnable {
        private final Context context;
        private final boolean showError;
        private final ResponseListener listener;
        private final int code;
        private final String message;

        FailureTask(Context context, boolean showError, ResponseListener listener, int code, String message) {
            this.context = context;
            this.showError = showError;
            this.listener = listener;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            if (showError && code != -1 && message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            listener.onError(code, message);
        }
    }
}
