package com.xr.xrsdk.httputils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POST requests of the news SDK. The reply (or the failure) is handed to the callback on the main
 * thread; a reply whose HTTP status is not 2xx counts as a failure with that status.
 */
public class UrlHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A POST with an empty body; the parameters travel in the URL.
     */
    public static void post(String url, CallBackUtil.CallBackString callBack) {
        send(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build(), callBack);
    }

    /**
     * A POST of a JSON body with the given headers.
     */
    public static void postJson(String url, String json, Map<String, String> headers, CallBackUtil.CallBackString callBack) {
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        send(builder.build(), callBack);
    }

    private static void send(Request request, final CallBackUtil.CallBackString callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Answer(callBack, -1, e.getMessage(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    MAIN.post(new Answer(callBack, response.code(), null, body));
                } else {
                    MAIN.post(new Answer(callBack, response.code(), body, null));
                }
            }
        });
    }

    /**
     * Hands one outcome to the callback on the main thread.
     */
    private static final class Answer implements Runnable {
        private final CallBackUtil.CallBackString callBack;
        private final int code;
        private final String error;
        private final String body;

        Answer(CallBackUtil.CallBackString callBack, int code, String error, String body) {
            this.callBack = callBack;
            this.code = code;
            this.error = error;
            this.body = body;
        }

        @Override
        public void run() {
            if (body != null) {
                callBack.onResponse(body);
            } else {
                callBack.onFailure(code, error);
            }
        }
    }
}
