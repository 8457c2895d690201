package com.yd.base.pojo;

import org.json.JSONObject;

/**
 * The host's channel and virtual user id.
 */
public class HDConfigPoJo {
    public String channel;
    public String vuid;

    public HDConfigPoJo(String channel, String vuid) {
        this.channel = channel;
        this.vuid = vuid;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("channel", channel);
            jsonObject.putOpt("vuid", vuid);
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }
}
