package com.yd.base.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's HTTP base: GET, and POST of form fields (a JSON object goes as its text), with the
 * headers a subclass gives. Replies and errors are handed to the listener on the main thread.
 */
public class HDHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Map<String, String> getHeaders() {
        return null;
    }

    public void doGet(String url, HDHttpCallbackStringListener listener) {
        enqueue(builder(url).get().build(), listener, null);
    }

    public void doGet(String url, HDHttpCallbackBytesListener listener) {
        enqueue(builder(url).get().build(), null, listener);
    }

    public void doPost(String url, Map<String, Object> params, HDHttpCallbackStringListener listener) {
        enqueue(builder(url).post(form(params)).build(), listener, null);
    }

    public void doPost(String url, Map<String, Object> params, HDHttpCallbackBytesListener listener) {
        enqueue(builder(url).post(form(params)).build(), null, listener);
    }

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }

    private static FormBody form(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    builder.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
        return builder.build();
    }

    private static void enqueue(Request request, final HDHttpCallbackStringListener stringListener,
                                final HDHttpCallbackBytesListener bytesListener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stringListener != null) {
                            stringListener.onError(e);
                        } else if (bytesListener != null) {
                            bytesListener.onError(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                response.close();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stringListener != null) {
                            stringListener.onSuccess(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
                        } else if (bytesListener != null) {
                            bytesListener.onSuccess(bytes);
                        }
                    }
                });
            }
        });
    }
}
