package com.yd.base.pojo;

import org.json.JSONObject;

/**
 * The task centre's start configuration: its channel and the user's virtual id.
 */
public class HDConfigPoJo {
    public String channel;
    public String vuid;

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("channel", channel);
            o.put("vuid", vuid);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
