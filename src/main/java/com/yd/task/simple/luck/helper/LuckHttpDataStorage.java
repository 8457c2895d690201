package com.yd.task.simple.luck.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.pojo.TaskPoJo;
import com.yd.base.rest.IResponse;
import com.yd.base.rest.OnResponseCallback;
import com.yd.task.simple.luck.module.history.pojo.HistoryPoJo;
import com.yd.task.simple.luck.module.history.pojo.acceptance.AcceptanceHistoryPoJo;
import com.yd.task.simple.luck.module.home.pojo.LuckPoJo;
import com.yd.task.simple.luck.module.home.pojo.NoticePoJo;
import com.yd.task.simple.luck.module.home.pojo.RecentRewardPoJo;
import com.yd.task.simple.luck.module.home.pojo.RotateTurntablePoJo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The luck module's requests as its screens make them: a reply's code 1 is a success with its
 * "data" as text, any other code a refusal with the server's message. Reports first fetch the
 * server's time, which signs their token.
 */
public class LuckHttpDataStorage {
    private static LuckHttpDataStorage instance;

    public static LuckHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckHttpDataStorage.class) {
                if (instance == null) {
                    instance = new LuckHttpDataStorage();
                }
            }
        }
        return instance;
    }

    private static LuckHttpHelper helper() {
        return LuckHttpHelper.getInstance();
    }

    public void requestTasks(OnResponseCallback<String> callback) {
        helper().requestTasks(new ResponseListener(callback));
    }

    public void requestRecentReward(OnResponseCallback<String> callback) {
        helper().requestRecentReward(new ResponseListener(callback));
    }

    public void requestRotateTurntable(final String taskId, final OnResponseCallback<String> callback) {
        helper().requestTs(new TimeListener(callback) {
            @Override
            void onTime(long time) {
                helper().requestRotateTurntable(time, taskId, new ResponseListener(callback));
            }
        });
    }

    public void requestTaskClick(int position, String taskId, String sdkCode) {
        helper().requestTaskClick(position, taskId, sdkCode, new ResponseListener(null));
    }

    public void requestReportTask(final int position, final String taskId, final OnResponseCallback<String> callback) {
        helper().requestTs(new TimeListener(callback) {
            @Override
            void onTime(long time) {
                helper().requestReportTask(time, position, taskId, new ResponseListener(callback));
            }
        });
    }

    public void requestReportChance(final OnResponseCallback<String> callback) {
        helper().requestTs(new TimeListener(callback) {
            @Override
            void onTime(long time) {
                helper().requestReportChance(time, new ResponseListener(callback));
            }
        });
    }

    public void requestRule(OnResponseCallback<String> callback) {
        helper().requestRule(new ResponseListener(callback));
    }

    // The home presenter's shapes: the data parsed, a refusal's code and message.

    public void requestTasks(final LuckRequestCallback<List<TaskPoJo>> callback) {
        callback.onRequestStart(0, "");
        requestTasks(new ParsedCallback<List<TaskPoJo>>(callback) {
            @Override
            List<TaskPoJo> parse(String data) {
                LuckPoJo luckPoJo = JSON.parseObject(data, LuckPoJo.class);
                return luckPoJo == null ? null : luckPoJo.taskPoJos;
            }
        });
    }

    public void requestRecentReward(final LuckRequestCallback<List<NoticePoJo>> callback) {
        callback.onRequestStart(0, "");
        requestRecentReward(new ParsedCallback<List<NoticePoJo>>(callback) {
            @Override
            List<NoticePoJo> parse(String data) {
                RecentRewardPoJo pojo = JSON.parseObject(data, RecentRewardPoJo.class);
                if (pojo == null || pojo.begForHelp == null) {
                    return null;
                }
                List<NoticePoJo> notices = new ArrayList<>();
                for (String text : pojo.begForHelp) {
                    NoticePoJo noticePoJo = new NoticePoJo();
                    noticePoJo.desc = text;
                    notices.add(noticePoJo);
                }
                return notices;
            }
        });
    }

    public void requestRotateTurntable(String taskId, final LuckRequestCallback<RotateTurntablePoJo> callback) {
        callback.onRequestStart(0, "");
        requestRotateTurntable(taskId, new ParsedCallback<RotateTurntablePoJo>(callback) {
            @Override
            RotateTurntablePoJo parse(String data) {
                return JSON.parseObject(data, RotateTurntablePoJo.class);
            }
        });
    }

    public void requestGetResultInfo(final LuckRequestCallback<HistoryPoJo> callback) {
        callback.onRequestStart(0, "");
        helper().requestGetResultInfo(new ResponseListener(new ParsedCallback<HistoryPoJo>(callback) {
            @Override
            HistoryPoJo parse(String data) {
                return JSON.parseObject(data, HistoryPoJo.class);
            }
        }));
    }

    public void requestChannelRewardDetail(int page, final LuckRequestCallback<List<AcceptanceHistoryPoJo>> callback) {
        callback.onRequestStart(0, "");
        helper().requestGetChannelRewardDetail(page, new ResponseListener(new ParsedCallback<List<AcceptanceHistoryPoJo>>(callback) {
            @Override
            List<AcceptanceHistoryPoJo> parse(String data) {
                return JSON.parseArray(data, AcceptanceHistoryPoJo.class);
            }
        }));
    }

    abstract static class ParsedCallback<T> implements OnResponseCallback<String> {
        private final LuckRequestCallback<T> callback;

        ParsedCallback(LuckRequestCallback<T> callback) {
            this.callback = callback;
        }

        abstract T parse(String data);

        @Override
        public void onResponseSuccess(IResponse<String> response) {
            T t;
            try {
                t = parse(response.getData());
            } catch (Exception e) {
                callback.onRequestFailure(-2, "数据错误");
                return;
            }
            if (t == null || (t instanceof List && ((List<?>) t).isEmpty())) {
                callback.onRequestNoData(response.getCode(), response.getMessage());
            } else {
                callback.onRequestSuccess(t, response.getMessage());
            }
        }

        @Override
        public void onResponseFail(IResponse<String> response) {
            callback.onRequestFailure(response.getCode(), response.getMessage());
        }
    }

    abstract static class TimeListener implements HDHttpCallbackStringListener {
        private final OnResponseCallback<String> callback;

        TimeListener(OnResponseCallback<String> callback) {
            this.callback = callback;
        }

        abstract void onTime(long time);

        @Override
        public void onError(Exception e) {
            if (callback != null) {
                callback.onResponseFail(new IResponse<String>(-1, "网络错误", null));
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

    static final class ResponseListener implements HDHttpCallbackStringListener {
        private final OnResponseCallback<String> callback;

        ResponseListener(OnResponseCallback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Exception e) {
            if (callback != null) {
                callback.onResponseFail(new IResponse<String>(-1, "网络错误", null));
            }
        }

        @Override
        public void onSuccess(String jsonResponse) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                if (code != 1) {
                    callback.onResponseFail(new IResponse<String>(code, TextUtils.isEmpty(message) ? "请求失败" : message, null));
                    return;
                }
                Object data = jsonObject.opt("data");
                callback.onResponseSuccess(new IResponse<String>(code, message, data == null ? "" : data.toString()));
            } catch (Exception e) {
                callback.onResponseFail(new IResponse<String>(-2, "数据错误", null));
            }
        }
    }
}
