package com.yd.base.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The task centre's HTTP client: GET, and POST of a form, on a worker thread; the answer (text or
 * bytes, or the failure) comes on the main thread. Subclasses add headers and the domain.
 */
public class HDHttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public void doGet(String url, HDHttpCallbackStringListener listener) {
        run(url, null, new Answer(listener, null));
    }

    public void doGet(String url, HDHttpCallbackBytesListener listener) {
        run(url, null, new Answer(null, listener));
    }

    public void doPost(String url, Map<String, Object> map, HDHttpCallbackStringListener listener) {
        run(url, map == null ? new HashMap<String, Object>() : map, new Answer(listener, null));
    }

    public void doPost(String url, Map<String, Object> map, HDHttpCallbackBytesListener listener) {
        run(url, map == null ? new HashMap<String, Object>() : map, new Answer(null, listener));
    }

    private void run(String url, Map<String, Object> form, Answer answer) {
        Thread worker = new Thread(new Call(url, form, getHeaders(), answer), "YdSDK-hd-http");
        worker.setDaemon(true);
        worker.start();
    }

    private static final class Call implements Runnable {
        private final String url;
        private final Map<String, Object> form;
        private final Map<String, String> headers;
        private final Answer answer;

        Call(String url, Map<String, Object> form, Map<String, String> headers, Answer answer) {
            this.url = url;
            this.form = form;
            this.headers = headers;
            this.answer = answer;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    connection.setRequestProperty(h.getKey(), String.valueOf(h.getValue()));
                }
                if (form != null) {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, Object> e : form.entrySet()) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    }
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body.toString().getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                if (connection.getResponseCode() != 200) {
                    throw new java.io.IOException("http " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                answer.bytes = bytes.toByteArray();
            } catch (Exception e) {
                answer.error = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            MAIN.post(answer);
        }
    }

    private static final class Answer implements Runnable {
        private final HDHttpCallbackStringListener stringListener;
        private final HDHttpCallbackBytesListener bytesListener;
        byte[] bytes;
        Exception error;

        Answer(HDHttpCallbackStringListener stringListener, HDHttpCallbackBytesListener bytesListener) {
            this.stringListener = stringListener;
            this.bytesListener = bytesListener;
        }

        @Override
        public void run() {
            if (error != null) {
                if (stringListener != null) stringListener.onError(error);
                if (bytesListener != null) bytesListener.onError(error);
                return;
            }
            try {
                if (stringListener != null) stringListener.onSuccess(new String(bytes, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
            if (bytesListener != null) bytesListener.onSuccess(bytes);
        }
    }
}
