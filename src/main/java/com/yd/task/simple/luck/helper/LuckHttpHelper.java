/*
 * Builds the parameters for the lucky-draw requests: shake reports, wheel spins, task completion
 * and clicks, rules, timestamps, reward lists and idiom quiz steps. It sends them through the
 * inherited doPost and doGet, which add the domain, the header and channel/vuid. Several calls
 * sign with an MD5 of channel, vuid, a caller-supplied timestamp and a fixed suffix. The timestamp
 * itself is not added to those params by this code.
 */
package com.yd.task.simple.luck.helper;

import android.text.TextUtils;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.util.HDBase64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础请求功能封装
 */
final class LuckHttpHelper extends LuckBaseHttpHelper {

    private static LuckHttpHelper instance;

    /**
     * This instance field is separate from LuckBaseHttpHelper's, so destroy on one class does not
     * clear the other's singleton.
     */
    public static LuckHttpHelper getInstance() {
        if (instance == null) {
            synchronized (LuckHttpHelper.class) {
                if (instance == null) {
                    instance = new LuckHttpHelper();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    LuckHttpHelper() {
    }

    @Override
    protected Map<String, String> getHeaders() {

        String v = LuckDataStorage.getInstance().getDomainVersion();

        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", v);
        return headers;
    }


    /**
     * 上报摇一摇次数
     */
    void requestReportChance(Long currentTimeStamp, HDHttpCallbackStringListener httpCallbackListener) {

        String uId = this.getChannel();
        String vuid = this.getVuid();
        // If channel or vuid is empty, nothing is sent and the callback is never invoked, so
        // callers get no response at all.
        if (!TextUtils.isEmpty(uId) && !TextUtils.isEmpty(vuid)) {
            // Plain string concatenation: with channel "c1", vuid "v9" and timestamp 42, the input
            // is "c1v942" followed by the suffix; a null Long appends "null".
            String token = HDBase64Utils.md5(uId + vuid + currentTimeStamp + "<TOKEN_SALT>", "");

            Map<String, Object> param = new HashMap<>();
            param.put("info", getDeviceInfoJsonObject());
            param.put("token", token);

            doPost("/smokeprize/task/reportChance", param, httpCallbackListener);

        }
    }

    /**
     * 转盘摇奖
     */
    void requestRotateTurntable(Long currentTimeStamp, String task_id, HDHttpCallbackStringListener httpCallbackListener) {
        String uId = this.getChannel();
        String vuid = this.getVuid();
        // There is no emptiness check here, unlike the shake report, so an empty or null channel
        // or vuid is still hashed and the request is always sent.
        String token = HDBase64Utils.md5(uId + vuid + currentTimeStamp + "<TOKEN_SALT>", "");

        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("nick_name", LuckDataStorage.getInstance().getNickName());
        param.put("task_id", task_id);

        doPost("/smokeprize/task/rotateTurntable", param, httpCallbackListener);
    }

    /**
     * 请求规则
     */
    void requestRule(HDHttpCallbackStringListener httpCallbackListener) {
        doPost("/smokeprize/task/getRule", null, httpCallbackListener);
    }

    /**
     * 上报任务完成
     */
    void requestReportTask(Long currentTimeStamp, int position, String taskId, HDHttpCallbackStringListener httpCallbackListener) {
        String uId = this.getChannel();
        String vuid = this.getVuid();
        // Task id, channel and vuid must all be non-empty; otherwise the completion report is
        // skipped silently with no callback.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(uId) && !TextUtils.isEmpty(vuid)) {
            String token = HDBase64Utils.md5(uId + vuid + currentTimeStamp + "<TOKEN_SALT>", "");

            Map<String, Object> param = new HashMap<>();
            param.put("position", position);
            param.put("info", getDeviceInfoJsonObject());
            param.put("task_id", taskId);
            param.put("token", token);

            doPost("/smokeprize/task/completed", param, httpCallbackListener);
        }
    }

    /**
     * 请求时间戳
     */
    void requestTs(HDHttpCallbackStringListener httpCallbackListener) {
        doPost("/task/getTs", null, httpCallbackListener);
    }

    /**
     * 任务点击
     */
    void requestTaskClick(int position, String taskId, String sdkCode, HDHttpCallbackStringListener httpCallbackListener) {

        JSONObject deviceInfo = getDeviceInfoJsonObject();

        Map<String, Object> param = new HashMap<>();
        param.put("task_id", taskId);
        param.put("sdk_code", sdkCode);
        param.put("position", position);
        // Device info goes under "deviceInfo" and only when non-null, while the other requests use
        // "info" or "device_info" and include it even when it is null.
        if (deviceInfo != null) {
            param.put("deviceInfo", deviceInfo);
        }
        doPost("/task/click", param, httpCallbackListener);

    }

    /**
     * 最近中的大奖数据
     */
    void requestRecentReward(HDHttpCallbackStringListener httpCallbackListener) {
        // Holds this helper's monitor while dispatching; requestTasks uses the same lock, so their
        // dispatches cannot overlap.
        synchronized (this) {
            // The channel is placed in the URL path as well as being a GET; the channel/vuid
            // params are added only for posts.
            doGet("/smokeprize/task/getRecentReward/" + getChannel(), httpCallbackListener);
        }
    }

    public void requestTasks(HDHttpCallbackStringListener httpCallback) {
        synchronized (this) {
            Map<String, Object> param = new HashMap<>();
            param.put("device_info", getDeviceInfoJsonObject());
            doPost("/smokeprize/task/getTasks", param, httpCallback);
        }
    }

    public void requestGetResultInfo(HDHttpCallbackStringListener httpCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("device_info", getDeviceInfoJsonObject());
        doPost("/smokeprize/task/getResultInfo", param, httpCallback);
    }

    void requestGetChannelRewardDetail(int page, HDHttpCallbackStringListener httpCallback) {
        Map<String, Object> param = new HashMap<>();
        // The page number is passed through unchecked; any range rules are left to the server.
        param.put("page", page);
        doPost("/smokeprize/task/getChannelRewardDetail", param, httpCallback);
    }

    /**
     * step1.获取成语详情
     */
    void requestIdiomInfo(String task_id, HDHttpCallbackStringListener httpCallbackListener) {
        Map<String, Object> params = new HashMap<>();
        // When task_id is empty the map stays empty, so the body carries only the channel and vuid
        // added by doPost.
        if (!TextUtils.isEmpty(task_id))
            params.put("task_id", task_id);
        doPost("/single/task/getIdiomInfo", params, httpCallbackListener);
    }

    /**
     * step2. 提交答案，请求下一个成语
     */
    void requestIdiomSubmitIdiom(long currentTimeStamp, int position, String task_id,
                                 String idiom_id, String key, HDHttpCallbackStringListener httpCallbackListener) {
        String uId = getChannel();
        String vuid = getVuid();
        // A primitive long here, so the timestamp can never hash as "null"; the channel and vuid
        // are still not checked for emptiness.
        String token = HDBase64Utils.md5(uId + vuid + currentTimeStamp + "<TOKEN_SALT>", "");
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", task_id);
        params.put("position", position);
        params.put("idiom_id", idiom_id);
        params.put("key", key);
        params.put("token", token);
        doPost("/single/task/getNextIdiomInfo", params, httpCallbackListener);
    }

}
