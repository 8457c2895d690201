package com.yd.task.idiom.helper;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.task.idiom.pojo.EventSuccessPoJo;

/**
 * The reply to an answer: its result goes to the answer's listener.
 */
class IdiomNextResponseListener implements HDHttpCallbackStringListener {
    private final IdiomNextListener nextListener;

    IdiomNextResponseListener(IdiomNextListener nextListener) {
        this.nextListener = nextListener;
    }

    @Override
    public void onError(Exception e) {
        nextListener.onHttpDataListener.error(e);
    }

    @Override
    public void onSuccess(String jsonResponse) {
        try {
            EventSuccessPoJo pojo = IdiomHttpDataStorage.GSON.fromJson(IdiomHttpDataStorage.data(jsonResponse), EventSuccessPoJo.class);
            nextListener.onHttpDataListener.resort(pojo);
        } catch (Exception e) {
            nextListener.onHttpDataListener.error(e);
        }
    }
}
