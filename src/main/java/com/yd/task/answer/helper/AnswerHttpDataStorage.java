package com.yd.task.answer.helper;

import android.text.TextUtils;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.interfaces.OnHttpCallBack;
import com.yd.task.answer.callback.OnResultListener;
import com.yd.task.answer.pojo.AnswerCallbackPoJo;

import org.json.JSONObject;

/**
 * The quiz module's requests as the screens make them: each reply's "data" goes to onSuccess as
 * text, a refusal's message (or the error) to onError. Reports first fetch the server's time,
 * which signs their token.
 */
public class AnswerHttpDataStorage {
    private static AnswerHttpDataStorage instance;

    public static AnswerHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (AnswerHttpDataStorage.class) {
                if (instance == null) {
                    instance = new AnswerHttpDataStorage();
                }
            }
        }
        return instance;
    }

    public void requestGetAnswerInfo(String taskId, OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestGetAnswerInfo(taskId, new DataListener(callBack));
    }

    /**
     * Reports the option chosen (answer, 1-based) for the question; the server judges it against
     * the question it asked. isCorrect is the screen's own judgement and is not sent.
     */
    public void reportAnswer(final String taskId, final String questionId, final String answer, int isCorrect, final OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestTs(new TimeListener(callBack) {
            @Override
            void onTime(long time) {
                AnswerHttpHelper.getInstance().reportAnswer(taskId, questionId, answer, 0, time, new DataListener(callBack));
            }
        });
    }

    /**
     * Reports that the red packet of the last answer was taken after its video.
     */
    public void reportRedPackage(final String taskId, final OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestTs(new TimeListener(callBack) {
            @Override
            void onTime(long time) {
                AnswerHttpHelper.getInstance().reportRedReport(taskId, time, new DataListener(callBack));
            }
        });
    }

    /**
     * The quiz home: the user's totals, accuracy and the rule.
     */
    public void requestHomePage(OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestGetHomePage(new DataListener(callBack));
    }

    /**
     * The channel's recent answers, as the home's notices.
     */
    public void requestRecentAnswer(OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestRecentAnswer(new DataListener(callBack));
    }

    /**
     * A page (from 1) of the user's answered questions.
     */
    public void requestAnswerRecord(int index, OnHttpCallBack callBack) {
        AnswerHttpHelper.getInstance().requestAnswerRecord(index, new DataListener(callBack));
    }

    /**
     * Reports that the quiz screen closed; the totals it returns go to the host's listener.
     */
    public void reportExit(final String taskId, final OnResultListener listener) {
        AnswerHttpHelper.getInstance().requestTs(new TimeListener(null) {
            @Override
            void onTime(long time) {
                AnswerHttpHelper.getInstance().reportExit(taskId, time, new ExitListener(listener));
            }
        });
    }

    static final class ExitListener implements HDHttpCallbackStringListener {
        private final OnResultListener listener;

        ExitListener(OnResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onSuccess(String jsonResponse) {
            try {
                if (listener != null && new JSONObject(jsonResponse).optInt("code") == 1) {
                    listener.result(new AnswerCallbackPoJo().parseData_2(jsonResponse));
                }
            } catch (Exception ignored) {
            }
        }
    }

    abstract static class TimeListener implements HDHttpCallbackStringListener {
        private final OnHttpCallBack callBack;

        TimeListener(OnHttpCallBack callBack) {
            this.callBack = callBack;
        }

        abstract void onTime(long time);

        @Override
        public void onError(Exception e) {
            if (callBack != null) {
                callBack.onError("网络错误");
            }
        }

        @Override
        public void onSuccess(String jsonResponse) {
            try {
                onTime(new JSONObject(jsonResponse).optLong("time"));
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    static final class DataListener implements HDHttpCallbackStringListener {
        private final OnHttpCallBack callBack;

        DataListener(OnHttpCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onError(Exception e) {
            if (callBack != null) {
                callBack.onError("网络错误");
            }
        }

        @Override
        public void onSuccess(String jsonResponse) {
            if (callBack == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                if (jsonObject.optInt("code") != 1) {
                    String message = jsonObject.optString("message");
                    callBack.onError(TextUtils.isEmpty(message) ? "请求失败" : message);
                    return;
                }
                Object data = jsonObject.opt("data");
                callBack.onSuccess(data == null ? "" : data.toString());
            } catch (Exception e) {
                callBack.onError("数据错误");
            }
        }
    }
}
