package com.yd.base.helper;

import com.yd.base.http.HDHttpCallbackStringListener;

import org.json.JSONObject;

/**
 * The task centre's requests that need a server time token first (the token signs the request).
 */
public class HDHttpDataStorage extends HDHttpManager {
    private static HDHttpDataStorage instance;

    public static synchronized HDHttpDataStorage getInstance() {
        if (instance == null) {
            instance = new HDHttpDataStorage();
        }
        return instance;
    }

    /** Claims the idiom quiz's stage reward. */
    public void requestSubmitRewardIdiom(final int position, final String stage, final HttpManagerListener listener) {
        HDHttpHelper.getInstance().requestTs(new IdiomReward(this, listener, position, stage));
    }

    static final class IdiomReward extends TsThen {
        private final int position;
        private final String stage;

        IdiomReward(HDHttpManager manager, HttpManagerListener listener, int position, String stage) {
            super(manager, listener);
            this.position = position;
            this.stage = stage;
        }

        @Override
        void send(long ts) {
            HDHttpHelper.getInstance().requestSubmitRewardIdiom(ts, position, stage, new Finish(manager, listener));
        }
    }

    /** Reads the time token, then sends the signed request. */
    abstract static class TsThen implements HDHttpCallbackStringListener {
        final HDHttpManager manager;
        final HttpManagerListener listener;

        TsThen(HDHttpManager manager, HttpManagerListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        abstract void send(long ts);

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, false, -1, e.getMessage());
        }

        @Override
        public void onSuccess(String jsonResponse) {
            long ts = 0;
            try {
                ts = new JSONObject(jsonResponse).optLong("time");
            } catch (Exception ignored) {
            }
            if (ts == 0) {
                onError(new Exception("no time token"));
                return;
            }
            send(ts);
        }
    }

    /** The server's {"code","message"} answer. */
    static final class Finish implements HDHttpCallbackStringListener {
        private final HDHttpManager manager;
        private final HttpManagerListener listener;

        Finish(HDHttpManager manager, HttpManagerListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, false, -1, e.getMessage());
        }

        @Override
        public void onSuccess(String jsonResponse) {
            // Error code 0 for the server's code "1"; any other code is an error (at least 1).
            int errorCode = 1;
            String message = "";
            try {
                JSONObject reply = new JSONObject(jsonResponse);
                errorCode = "1".equals(reply.optString("code")) ? 0 : Math.max(1, reply.optInt("code", 1));
                message = reply.optString("message");
            } catch (Exception ignored) {
            }
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, true, errorCode, message);
        }
    }
}
