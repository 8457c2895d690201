package com.yd.em.http;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.Map;

/**
 * The news feed's HTTP client: the SDK's GET and form POST, answering on the main thread.
 */
public class EmHttpUtils {
    private static EmHttpUtils instance;
    private final HDHttpUtils http = new HDHttpUtils();

    public static synchronized EmHttpUtils getInstance() {
        if (instance == null) {
            instance = new EmHttpUtils();
        }
        return instance;
    }

    public void doGet(String url, EmHttpCallbackStringListener listener) {
        http.doGet(url, new Answer(listener));
    }

    public void doPost(String url, Map<String, Object> map, EmHttpCallbackStringListener listener) {
        http.doPost(url, map, new Answer(listener));
    }

    static final class Answer implements HDHttpCallbackStringListener {
        private final EmHttpCallbackStringListener listener;

        Answer(EmHttpCallbackStringListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.onError(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            if (listener != null) listener.onSuccess(jsonResponse);
        }
    }
}
