package com.yd.base.pojo;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A reply object that parses itself from the reply's JSON text.
 */
public abstract class BasePoJo implements Serializable {

    public abstract Object parseData(String json);

    /**
     * The reply's "data" object, or null when the text is empty or no JSON.
     */
    public JSONObject parseDataJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }
}
