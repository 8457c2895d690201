package com.yd.task.lucky.newyear.helper;

import com.yd.base.helper.HDBaseDataStorage;

import org.json.JSONObject;

/**
 * The new-year draw's settings: the SDK's domain, version, channel, user and device.
 */
public class LuckyNewYearDataStorage {
    private static LuckyNewYearDataStorage instance;

    public static LuckyNewYearDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckyNewYearDataStorage.class) {
                if (instance == null) {
                    instance = new LuckyNewYearDataStorage();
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
}
