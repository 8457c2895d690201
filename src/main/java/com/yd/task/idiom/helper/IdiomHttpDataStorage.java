package com.yd.task.idiom.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;
import com.yd.task.idiom.pojo.IdiomResponsePoJo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The idiom module's requests: the idiom page, and an answer (after the server's time, which
 * signs its token) that returns the next page.
 */
public class IdiomHttpDataStorage extends HDHttpUtils {
    private static IdiomHttpDataStorage instance;
    static final Gson GSON = new Gson();

    public static IdiomHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (IdiomHttpDataStorage.class) {
                if (instance == null) {
                    instance = new IdiomHttpDataStorage();
                }
            }
        }
        return instance;
    }

    public interface OnHttpDataListener {
        void error(Exception e);

        void resort(Object o);
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", HDBaseDataStorage.getInstance().getDomainVersion());
        return headers;
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", HDBaseDataStorage.getInstance().getChannel());
        params.put("vuid", HDBaseDataStorage.getInstance().getVirtualUserId());
        return params;
    }

    /**
     * The idiom page of the task; totalNumber is the host's count of idioms for it.
     */
    public void requestIdiomInfo(String taskId, int totalNumber, final OnHttpDataListener listener) {
        Map<String, Object> params = params();
        params.put("task_id", taskId);
        params.put("total_num", totalNumber);
        doPost(HDBaseDataStorage.getInstance().getDomain() + "/single/task/getIdiomInfo", params, new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                listener.error(e);
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    listener.resort(GSON.fromJson(data(jsonResponse), IdiomResponsePoJo.class));
                } catch (Exception e) {
                    listener.error(e);
                }
            }
        });
    }

    /**
     * Sends the answer key for the idiom and hands the result (EventSuccessPoJo) to the listener.
     */
    public void requestNextIdiom(String taskId, int position, String idiomId, String key, int totalNumber, OnHttpDataListener listener) {
        final IdiomNextListener nextListener = new IdiomNextListener(this, taskId, position, idiomId, key, totalNumber, listener);
        doPost(HDBaseDataStorage.getInstance().getDomain() + "/task/getTs", params(), new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                nextListener.error(e);
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    nextListener.resort((Object) new JSONObject(jsonResponse).optLong("time"));
                } catch (Exception e) {
                    nextListener.error(e);
                }
            }
        });
    }

    /**
     * The reply's "data" as text; a refused request throws with the server's message.
     */
    static String data(String jsonResponse) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonResponse);
        if (jsonObject.optInt("code") != 1) {
            String message = jsonObject.optString("message");
            throw new IllegalStateException(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
        return String.valueOf(jsonObject.opt("data"));
    }
}
