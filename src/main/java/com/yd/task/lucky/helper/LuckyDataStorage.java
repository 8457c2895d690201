package com.yd.task.lucky.helper;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.HDSPUtil;

import org.json.JSONObject;

/**
 * The first lucky draw's settings: the SDK's domain, version, channel, user and device; the last
 * delivery address (kept for the next order) and the region data's JSON.
 */
public class LuckyDataStorage {
    private static LuckyDataStorage instance;

    public static LuckyDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckyDataStorage.class) {
                if (instance == null) {
                    instance = new LuckyDataStorage();
                }
            }
        }
        return instance;
    }

    public String getDomain() {
        return HDBaseDataStorage.getInstance().getDomain();
    }

    public String getDomainVersion() {
        return HDBaseDataStorage.getInstance().getDomainVersion();
    }

    public String getChannel() {
        return HDBaseDataStorage.getInstance().getChannel();
    }

    public String getVirtualUserId() {
        return HDBaseDataStorage.getInstance().getVirtualUserId();
    }

    public String getNickName() {
        return HDBaseDataStorage.getInstance().getNickName();
    }

    public JSONObject getDeviceInfoJsonObject() throws Exception {
        return HDBaseDataStorage.getInstance().getDeviceInfoJsonObject();
    }

    private static String get(String key) {
        return HDSPUtil.getInstance().getString(key, "");
    }

    private static void put(String key, String value) {
        HDSPUtil.getInstance().putString(key, value);
    }

    public String getOrderName() {
        return get("lucky_v1_order_name");
    }

    public void setOrderName(String name) {
        put("lucky_v1_order_name", name);
    }

    public String getOrderPhone() {
        return get("lucky_v1_order_phone");
    }

    public void setOrderPhone(String phone) {
        put("lucky_v1_order_phone", phone);
    }

    public String getOrderAddress() {
        return get("lucky_v1_order_address");
    }

    public void setOrderAddress(String address) {
        put("lucky_v1_order_address", address);
    }

    public String getOrderDetailAddress() {
        return get("lucky_v1_order_detail");
    }

    public void setOrderDetailAddress(String detail) {
        put("lucky_v1_order_detail", detail);
    }

    /** The region data's JSON, kept from the last reply. */
    public String getAddress() {
        return get("lucky_v1_address");
    }

    public void setAddress(String address) {
        put("lucky_v1_address", address);
    }
}
