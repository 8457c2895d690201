/*
 * Lazy singleton HTTP client over HDHttpUtils for the answer task. Relative URLs get the domain
 * from AnswerDataStorage in front before the parent request runs, and every request gets a
 * task-version header. POSTs with a string callback also get channel and vuid parameters. Helpers
 * read the channel, virtual user id and device info JSON from the same storage.
 */
package com.yd.task.answer.helper;

import android.text.TextUtils;

import com.yd.base.http.HDHttpCallbackBytesListener;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnswerBaseHttpHelper extends HDHttpUtils {

    private static AnswerBaseHttpHelper instance = null;

    /*========================
     * 获取单例
     *========================*/
    public static AnswerBaseHttpHelper getInstance() {
        // The second check inside the lock keeps two threads that both saw null from each building
        // an instance.
        if (instance == null) {
            synchronized (AnswerBaseHttpHelper.class) {
                if (instance == null) {
                    instance = new AnswerBaseHttpHelper();
                }
            }
        }
        return instance;
    }

    private String getDomain() {
        return AnswerDataStorage.getInstance().getDomain();
    }


    /*================================================
     * 请求数据
     *===============================================*/
    @Override
    public void doGet(String url, HDHttpCallbackBytesListener callbackBytesListener) {

        String domain = "";
        // Any URL starting with "http", https included, is used as is; "/task/getTs" becomes the
        // stored domain plus "/task/getTs".
        if (!url.startsWith("http")) {
            domain = getDomain();
        }
        super.doGet(domain + url, callbackBytesListener);
    }


    /*=================================
     * 重写方法
     *=================================*/
    @Override
    public void doGet(String url, HDHttpCallbackStringListener callbackStringListener) {

        String domain = "";
        if (!url.startsWith("http")) {
            domain = getDomain();
        }
        super.doGet(domain + url, callbackStringListener);
    }

    @Override
    protected Map<String, String> getHeaders() {
        // A new map is built on each call, so the version is read from storage each time.
        Map<String, String> map = new HashMap<>();
        String taskVersion = AnswerDataStorage.getInstance().getDomainVersion();
        map.put("task-version", taskVersion);
        return map;
    }

    String getChannel() {
        return AnswerDataStorage.getInstance().getChannel();
    }

    String getVuid() {
        return AnswerDataStorage.getInstance().getVirtualUserId();
    }

    JSONObject getDeviceInfoJsonObject() {
        return this.getDeviceInfoJsonObject(null);
    }

    /**
     * Adds packageName only when it is non-empty; any exception is swallowed and whatever was
     * read, possibly null, is returned.
     */
    JSONObject getDeviceInfoJsonObject(String packageName) {
        JSONObject jsonObject = null;
        try {
            jsonObject = AnswerDataStorage.getInstance().getDeviceInfoJsonObject();
            if (!TextUtils.isEmpty(packageName)) {
                jsonObject.putOpt("packageName", packageName);
            }
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void doPost(String url, Map<String, Object> param, HDHttpCallbackBytesListener httpCallbackBytesListener) {

        String domain = "";
        if (!url.startsWith("http")) {
            domain = getDomain();
        }
        // Unlike the string-callback POST, this one adds no channel or vuid.
        super.doPost(domain + url, param, httpCallbackBytesListener);
    }

    @Override
    public void doPost(String url, Map<String, Object> param, HDHttpCallbackStringListener httpCallbackStringListener) {

        String domain = "";
        if (!url.startsWith("http")) {
            domain = getDomain();
        }
        // A null param becomes a new map; a caller's own map is changed in place by the two puts
        // below.
        if (param == null) {
            param = new HashMap<>(2);
        }
        param.put("channel", getChannel());
        param.put("vuid", getVuid());
        super.doPost(domain + url, param, httpCallbackStringListener);
    }

}
