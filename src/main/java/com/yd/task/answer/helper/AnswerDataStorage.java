package com.yd.task.answer.helper;

import com.yd.base.helper.HDBaseDataStorage;

import org.json.JSONObject;

/**
 * The quiz module's settings: the SDK's domain, version, channel, user and device.
 */
public class AnswerDataStorage {
    private static AnswerDataStorage instance;

    public static AnswerDataStorage getInstance() {
        if (instance == null) {
            synchronized (AnswerDataStorage.class) {
                if (instance == null) {
                    instance = new AnswerDataStorage();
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
