/*
 * Wraps the task server's endpoints as callback-based requests built on the inherited doPost,
 * reached through a lazily created shared instance. Each request builds a parameter map, posts it,
 * parses the JSON reply and hands a typed result or an exception to an OnHttpDataListener,
 * skipping the callback when the listener is null. Completion reports run in two steps: requestTs
 * fetches a server time first, and only its success leads to the report post, whose token is
 * derived from that time.
 */
package com.yd.base.http;

import android.text.TextUtils;

import com.yd.base.base.BaseHttpHelper;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.ReportTaskPoJo;
import com.yd.base.util.HDBase64Utils;
import com.yd.base.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHttpDataStorage extends BaseHttpHelper {

    /**
     * Shared instance, created on the first getInstance call; the public constructor still allows
     * separate instances.
     */
    private static BaseHttpDataStorage instance;

    public BaseHttpDataStorage() {

    }

    /**
     * Checks for null both outside and inside the class lock, so the lock is taken only while no
     * instance exists yet.
     */
    public static BaseHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (BaseHttpDataStorage.class) {
                if (instance == null) {
                    instance = new BaseHttpDataStorage();
                }
            }
        }
        return instance;
    }

    /**
     * The task-version value is read from HDBaseDataStorage each time this runs, so a changed
     * domain version is used for later requests.
     */
    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", HDBaseDataStorage.getInstance().getDomainVersion());
        return headers;
    }

    /**
     * Posts the device info to the configuration endpoint and stores the video error count and
     * timeout it returns. The listener gets the raw response text on every success, including an
     * empty reply or one that fails to parse; only transport failures reach error.
     */
    public void requestSdkType(final OnHttpDataListener<String> onHttpDataListener) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = getDeviceInfoJsonObject();
        // device_info is left out when no device JSON is available.
        if (jsonObject != null) {
            params.put("device_info", jsonObject);
        }
        doPost("/task/thirdConfigure", params, new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                if (onHttpDataListener == null) {
                    return;
                }
                onHttpDataListener.error(e);
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    if (onHttpDataListener != null) {
                        onHttpDataListener.resort(result);
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // optInt yields 0 for a missing key, so a reply without error_num or timeout
                    // stores 0 for it.
                    if (data != null) {
                        int errNum = data.optInt("error_num");
                        int timeOut = data.optInt("timeout");
                        LogUtil.printE(errNum + " : " + timeOut);
                        HDBaseDataStorage.getInstance().putAdVideoErrorNum(errNum);
                        HDBaseDataStorage.getInstance().putAdVideoTimeout(timeOut);
                    }
                } catch (JSONException e) {
                }
                if (onHttpDataListener != null) {
                    onHttpDataListener.resort(result);
                }
            }
        });
    }

    /**
     * Reports an ad click and returns the data.taptap_click string. The listener receives null
     * when the reply is empty, unparseable or lacks a data object; if data exists but lacks the
     * key, optString gives an empty string instead.
     */
    public void requestTaskClick(int adPosition, String taskId,  String sdkCode, final OnHttpDataListener<String> onHttpDataListener) {
        JSONObject jsonObject = null;
        try {
            // Any failure while reading device info is swallowed, leaving jsonObject null so the
            // deviceInfo key is omitted.
            jsonObject = HDBaseDataStorage.getInstance().getDeviceInfoJsonObject();
        } catch (Exception e) {

        }
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("sdk_code", sdkCode);
        params.put("position", adPosition);
        if (jsonObject != null) {
            params.put("deviceInfo", jsonObject);
        }
        doPost("/task/click", params, new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                if (onHttpDataListener != null) {
                    onHttpDataListener.error(e);
                }
            }

            @Override
            public void onSuccess(String result) {
                String click = null;
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject tapObject = jsonObject.optJSONObject("data");
                        if(tapObject != null){
                            click = tapObject.optString("taptap_click");
                        }
                    }
                } catch (JSONException e) {
                }

                if (onHttpDataListener != null) {
                    onHttpDataListener.resort(click);
                }
            }
        });
    }

    /**
     * Delegates to the full report with no task type and no index; deviceInfo is passed on as the
     * guid.
     */
    public void requestCompleteReport(int type, String taskId, int adPosition, String deviceInfo, String answerId, final OnHttpDataListener<ReportTaskPoJo> onHttpDataListener) {
        requestCompleteReport(type, taskId, adPosition, deviceInfo, answerId, null, null , onHttpDataListener);
    }

    /**
     * Reads the server time from the top-level time field. Empty text and malformed JSON both go
     * to error, while a reply without time passes 0 to resort, since optLong defaults to 0.
     */
    public void requestTs(final OnHttpDataListener<Long> onHttpDataListener) {
        doPost("/task/getTs", null, new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                if (onHttpDataListener == null)
                    return;
                onHttpDataListener.error(e);
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    if (onHttpDataListener != null) {
                        onHttpDataListener.error(new Exception("empty response"));
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    long ts = jsonObject.optLong("time");
                    if (onHttpDataListener != null) {
                        onHttpDataListener.resort(ts);
                    }
                } catch(JSONException e){
                    if (onHttpDataListener != null) {
                        onHttpDataListener.error(e);
                    }
                }
            }
        });
    }

    /**
     * Reports a finished task: requests the server time, then posts to the path chosen by type. A
     * failed time request is forwarded to error and no report is sent.
     */
    public void requestCompleteReport(int type, String taskId, int adPosition, String guid, final String answerId, final String taskType, final String index, final OnHttpDataListener<ReportTaskPoJo> onHttpDataListener) {
        requestTs(new OnHttpDataListener<Long>() {
            @Override
            public void resort(Long aLong) {
                // The body is built only here, after the time arrives, because the token in the
                // parameter map depends on it.
                String url = getReportCompleted(type);
                Map<String, Object> params = getReportCompletedParamMap(adPosition, guid, taskType, taskId, answerId, index, aLong);
                doPost(url, params, new HDHttpCallbackStringListener() {
                    @Override
                    public void onError(Exception e) {
                        if (onHttpDataListener != null) {
                            onHttpDataListener.error(e);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty reply counts as no reward and delivers null, not an error.
                        if (TextUtils.isEmpty(result)) {
                            if (onHttpDataListener != null) {
                                onHttpDataListener.resort(null);
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            long code = jsonObject.optLong("code");
                            // A result is returned only when code is 1, data exists and coins is
                            // nonzero; every other outcome, including a parse failure, reaches
                            // resort(null) below. For example, code 1 with coins 0 gives null.
                            if (code == 1) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    int coins = data.optInt("coins");
                                    if (coins != 0) {
                                        ReportTaskPoJo reportTaskPoJo = new ReportTaskPoJo();
                                        reportTaskPoJo.setDeviceId(guid);
                                        reportTaskPoJo.setCoins(coins);
                                        reportTaskPoJo.setTaskIds(taskId);
                                        // The server's task_id replaces the caller's taskId only
                                        // when it is non-empty.
                                        String jsTaskId = data.optString("task_id");
                                        if(!TextUtils.isEmpty(jsTaskId)){
                                            reportTaskPoJo.setTaskIds(jsTaskId);
                                        }
                                        if (onHttpDataListener != null) {
                                            onHttpDataListener.resort(reportTaskPoJo);
                                        }
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }

                        if (onHttpDataListener != null) {
                            onHttpDataListener.resort(null);
                        }
                    }
                });
            }

            @Override
            public void error(Exception e) {
                if (onHttpDataListener != null) {
                    onHttpDataListener.error(e);
                }
            }
        });
    }

    /**
     * Position and device_info are always present, the token only when the hash is non-empty, and
     * type, task_id, answer_id and index only when non-empty. For example, taskType null and index
     * "" give a map without type or index.
     */
    final Map<String, Object> getReportCompletedParamMap(int adPosition, String deviceInfo, String taskType,
                                                         String taskId, String answerId, String index, long timestamp){
        //token = MD5(channel + vuid + ts + "!@#_123_sda_12!_qwe_%!2_")
        String token = HDBase64Utils.md5(getChannel() + getVuid() + timestamp + "!@#_123_sda_12!_qwe_%!2_", "");
        Map<String, Object> params = new HashMap<>(9);
        params.put("position", adPosition);
        params.put("device_info", getDeviceInfoJsonObject(deviceInfo));
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(taskType)) {
            params.put("type", taskType);
        }
        if (!TextUtils.isEmpty(taskId)) {
            params.put("task_id", taskId);
        }
        if (!TextUtils.isEmpty(answerId)) {
            params.put("answer_id", answerId);
        }
        if (!TextUtils.isEmpty(index)) {
            params.put("index", index);
        }
        return params;
    }




    /**
     * 获取请求的路径
     */
    final String getReportCompleted(int type) {
        // Types 1, 4 and 7 share the checkin path; any unlisted value, such as 5 or -1, falls to
        // the feed path.
        switch (type) {
            case 0:
                return "/task/new/completed";
            case 1:
                return "/checkin/task/completed";
            case 2:
                return "/prize/task/completed";
            case 3:
                return "/smokeprize/task/completed";
            case 4:
            case 7:
                return "/checkin/task/completed";
            case 342789:
                return "/single/task/completed";
            default:
                return "/single/task/feedCompleted";
        }
    }

    /**
     * Result callback for these requests: resort carries the parsed value, which some requests set
     * to null when nothing usable came back, and error carries the failure that stopped the
     * request.
     */
    public interface OnHttpDataListener<T> {
        void resort(T t);

        void error(Exception e);
    }

}
