package com.yd.task.lucky.helper;

import com.yd.base.http.HDHttpCallbackBytesListener;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LuckyBaseHttpHelper extends HDHttpUtils {

    private static LuckyBaseHttpHelper instance;
    
    LuckyBaseHttpHelper() {
        super();
    }

    public static void destroy() {
        instance = null;
    }

    private String getDomain() {
        return LuckyDataStorage.getInstance().getDomain();
    }

    public static LuckyBaseHttpHelper getInstance() {
        if (instance == null) {
            synchronized (LuckyBaseHttpHelper.class) {
                if (instance == null) {
                    instance = new LuckyBaseHttpHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void doGet(String url, HDHttpCallbackBytesListener callback) {
        super.doGet((url.startsWith("http") ? "" : getDomain()) + url, callback);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, HDHttpCallbackBytesListener callback) {
        super.doPost((url.startsWith("http") ? "" : getDomain()) + url, params, callback);
    }

    String getChannel() {
        return LuckyDataStorage.getInstance().getChannel();
    }

    JSONObject getDeviceInfoJsonObject() {
        try {
            return LuckyDataStorage.getInstance().getDeviceInfoJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("task-version", LuckyDataStorage.getInstance().getDomainVersion());
        return map;
    }

    String getVuid() {
        return LuckyDataStorage.getInstance().getVirtualUserId();
    }

    @Override
    public void doGet(String url, HDHttpCallbackStringListener callback) {
        super.doGet((url.startsWith("http") ? "" : getDomain()) + url, callback);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, HDHttpCallbackStringListener callback) {
        String domain = url.startsWith("http") ? "" : getDomain();
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("channel", getChannel());
        params.put("vuid", getVuid());
        super.doPost(domain + url, params, callback);
    }
}
