/*
 * Singleton holding the answer task's endpoints. Each method builds a parameter map and posts it
 * through the inherited string-callback doPost, so each request also gets the domain prefix,
 * channel and vuid. Exit, red and answer reports carry a token: the MD5 of channel, vuid, time and
 * a fixed key string joined together.
 */
package com.yd.task.answer.helper;

import android.text.TextUtils;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.util.HDBase64Utils;

import java.util.HashMap;
import java.util.Map;

public final class AnswerHttpHelper extends AnswerBaseHttpHelper {

    /**
     * A separate static field from the parent's, so AnswerBaseHttpHelper.getInstance() returns a
     * different object.
     */
    private static AnswerHttpHelper instance = null;

    /*========================
     * 获取单例
     *========================*/
    public static AnswerHttpHelper getInstance() {
        if (instance == null) {
            synchronized (AnswerHttpHelper.class) {
                if (instance == null) {
                    instance = new AnswerHttpHelper();
                }
            }
        }
        return instance;
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        String taskVersion = AnswerDataStorage.getInstance().getDomainVersion();
        map.put("task-version", taskVersion);
        return map;
    }

    void requestTs(HDHttpCallbackStringListener callbackBytesListener) {
        // With null params the parent builds a map holding only channel and vuid.
        doPost("/task/getTs", null, callbackBytesListener);
    }

    protected void requestRecentAnswer(HDHttpCallbackStringListener callbackBytesListener) {
        doPost("/single/task/getRecentAnswer", null, callbackBytesListener);
    }

    protected void requestGetAnswerInfo(String taskId, HDHttpCallbackStringListener callbackStringListener) {
        // Room for task_id plus the channel and vuid that doPost adds.
        Map<String, Object> param = new HashMap<>(3);
        param.put("task_id", taskId);
        doPost("/single/task/getAnswerInfo", param, callbackStringListener);
    }

    protected void requestGetHomePage(HDHttpCallbackStringListener callbackStringListener) {
        doPost("/single/task/getAnswerHomePage", null, callbackStringListener);
    }

    protected void reportExit(String taskId, long time, HDHttpCallbackStringListener callbackStringListener) {
        Map<String, Object> param = new HashMap<>(4);
        final String key = "<TOKEN_SALT>";
        // With channel "c", vuid "v" and time 1000 the hashed input is "cv1000" followed by the
        // key; the same time must be passed for the same token.
        String token = HDBase64Utils.md5(this.getChannel() + this.getVuid() + time + key, "");
        // An empty token or task id is left out of the request instead of sent blank.
        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }
        if (!TextUtils.isEmpty(taskId)) {
            param.put("task_id", taskId);
        }
        doPost("/single/task/exitReport", param, callbackStringListener);
    }

    protected void reportRedReport(String taskId, long time, HDHttpCallbackStringListener callbackStringListener) {
        Map<String, Object> param = new HashMap<>(4);
        final String key = "<TOKEN_SALT>";
        // Same token rule as reportExit, posted to the red report path.
        String token = HDBase64Utils.md5(this.getChannel() + this.getVuid() + time + key, "");
        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }
        if (!TextUtils.isEmpty(taskId)) {
            param.put("task_id", taskId);
        }
        doPost("/single/task/redReport", param, callbackStringListener);
    }

    protected void requestAnswerRecord(int index, HDHttpCallbackStringListener callbackStringListener) {
        Map<String, Object> param = new HashMap<>(3);
        // The index is put as an Integer, unlike reportAnswer, which sends it as a String.
        param.put("index", index);
        doPost("/single/task/getAnswerRecord", param, callbackStringListener);
    }

    protected void reportAnswer(String taskId, String credence, String index, int isVideoOrNot, long time, HDHttpCallbackStringListener callbackStringListener) {
        Map<String, Object> param = new HashMap<>(6);
        final String key = "<TOKEN_SALT>";
        String token = HDBase64Utils.md5(this.getChannel() + this.getVuid() + time + key, "");
        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }
        if (!TextUtils.isEmpty(taskId)) {
            param.put("task_id", taskId);
        }
        if (!TextUtils.isEmpty(credence)) {
            // The credence value goes out under the name answer_id.
            param.put("answer_id", credence);
        }
        if (!TextUtils.isEmpty(index)) {
            param.put("index", index);
        }
        // The nickname and watch_video are always sent, even when empty or zero.
        param.put("nick_name", AnswerDataStorage.getInstance().getNickName());
        param.put("watch_video", isVideoOrNot);
        doPost("/single/task/reportAnswer", param, callbackStringListener);
    }


}
