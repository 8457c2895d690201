package com.yd.task.simple.luck.helper;

import com.yd.base.helper.HDBaseDataStorage;

import org.json.JSONObject;

/**
 * The luck module's settings: the SDK's domain, version, channel, user and device.
 */
public class LuckDataStorage {
    private static LuckDataStorage instance;

    public static LuckDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckDataStorage.class) {
                if (instance == null) {
                    instance = new LuckDataStorage();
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
