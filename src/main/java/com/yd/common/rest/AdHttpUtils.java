package com.yd.common.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's plain HTTP GET: runs on a worker thread and answers on the main thread.
 */
public class AdHttpUtils {
    private static AdHttpUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The answer to a GET: the body's bytes, or why there is none. */
    public interface HttpListener {
        void onSuccess(byte[] body);

        void onFailed(String error);
    }

    public static synchronized AdHttpUtils getInstance() {
        if (instance == null) {
            instance = new AdHttpUtils();
        }
        return instance;
    }

    public void doGet(final String url, final HttpListener listener) {
        Thread worker = new Thread(new GetTask(url, listener), "YdSDK-http");
        worker.setDaemon(true);
        worker.start();
    }

    private final class GetTask implements Runnable {
        private final String url;
        private final HttpListener listener;

        GetTask(String url, HttpListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            byte[] body = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() != 200) {
                        error = "http " + connection.getResponseCode();
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        try {
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            in.close();
                        }
                        body = out.toByteArray();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final byte[] result = body;
            final String failure = error;
            mainHandler.post(new Answer(listener, result, failure));
        }
    }

    private static final class Answer implements Runnable {
        private final HttpListener listener;
        private final byte[] body;
        private final String error;

        Answer(HttpListener listener, byte[] body, String error) {
            this.listener = listener;
            this.body = body;
            this.error = error;
        }

        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            if (body != null) {
                listener.onSuccess(body);
            } else {
                listener.onFailed(error);
            }
        }
    }
}
