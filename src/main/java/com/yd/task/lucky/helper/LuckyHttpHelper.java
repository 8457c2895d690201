package com.yd.task.lucky.helper;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.util.HDBase64Utils;

import java.util.HashMap;
import java.util.Map;

final class LuckyHttpHelper extends LuckyBaseHttpHelper {

    private static LuckyHttpHelper instance;

    LuckyHttpHelper() {
        super();
    }

    public static void destroy() {
        instance = null;
    }

    public static LuckyHttpHelper getInstance() {
        if (instance == null) {
            synchronized (LuckyHttpHelper.class) {
                if (instance == null) {
                    instance = new LuckyHttpHelper();
                }
            }
        }
        return instance;
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("task-version", LuckyDataStorage.getInstance().getDomainVersion());
        return map;
    }

    void reportExchange(String exchangeId, long timestamp, HDHttpCallbackStringListener listener) {
        String token = HDBase64Utils.md5(getChannel() + getVuid() + timestamp + "YOUR_TOKEN_SALT", "");

        Map<String, Object> params = new HashMap<>(4);
        params.put("exchange_id", exchangeId);
        params.put("token", token);

        doPost("/mall/exchange/report", params, listener);
    }

    void requestAddress(HDHttpCallbackStringListener listener) {
        doPost("/turntable/new/getAddress", null, listener);
    }

    void requestDetailed(int page, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);

        doPost("/mall/exchange/detailed", params, listener);
    }

    void requestGetChannelRewardDetail(int page, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);

        doPost("/turntable/new/getChannelRewardDetail", params, listener);
    }

    void requestGetHomePageData(HDHttpCallbackStringListener listener) {
        doPost("/turntable/new/getHomePageData", null, listener);
    }

    void requestGetResultInfo(int type, int page, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("page", page);
        params.put("type", type);

        doPost("/turntable/new/getResultInfo", params, listener);
    }

    void requestGetRule(int type, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("type", type);

        doPost("/single/task/getRule", params, listener);
    }

    void requestGetUserInfo(HDHttpCallbackStringListener listener) {
        doPost("/turntable/new/getUserInfo", null, listener);
    }

    void requestMallDetail(String exchangeId, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("exchange_id", exchangeId);

        doPost("/mall/exchange/details", params, listener);
    }

    void requestMallList(int page, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);

        doPost("/mall/exchange/list", params, listener);
    }

    void requestOrderSubmit(long timestamp, String fullName, String phone, String address, String productId, String nonceStr, HDHttpCallbackStringListener listener) {
        String token = HDBase64Utils.md5(getChannel() + getVuid() + timestamp + "YOUR_TOKEN_SALT", "");

        Map<String, Object> params = new HashMap<>(7);
        params.put("full_name", fullName);
        params.put("phone", phone);
        params.put("address", address);
        params.put("product_id", productId);
        params.put("nonce_str", nonceStr);
        params.put("token", token);

        doPost("/turntable/new/ordersubmit", params, listener);
    }

    void requestQueryInfo(String productId, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("product_id", productId);

        doPost("/turntable/new/queryinfo", params, listener);
    }

    void requestRecords(int page, HDHttpCallbackStringListener listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);

        doPost("/mall/exchange/records", params, listener);
    }

    void requestRotate(long timestamp, HDHttpCallbackStringListener listener) {
        String token = HDBase64Utils.md5(getChannel() + getVuid() + timestamp + "YOUR_TOKEN_SALT", "");

        Map<String, Object> params = new HashMap<>(4);
        params.put("token", token);
        params.put("nick_name", LuckyDataStorage.getInstance().getNickName());

        doPost("/turntable/new/rotate", params, listener);
    }

    void requestTs(HDHttpCallbackStringListener listener) {
        doPost("/task/getTs", null, listener);
    }
}
