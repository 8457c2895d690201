package com.yd.task.lucky.pojo.exchange.mall;

import com.yd.base.pojo.BasePoJo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One item of the points mall: its id, price (now and before), name, pictures, explanation,
 * dates and whether the user can exchange it (0 too few points, 1 yes, 2 limit reached, 3 expired).
 */
public class MallPoJo extends BasePoJo implements Serializable {
    public String exchangeId;
    public String integral;
    public String oldIntegral;
    public String unit;
    public String name;
    public String icon;
    public String imgUrl;
    public String explain;
    public String createTime;
    public String effectiveTime;
    public int status;

    @Override
    public Object parseData(String msgContent) {
        return parseData_2(msgContent);
    }

    /**
     * Reads one item's JSON object text.
     */
    public MallPoJo parseData_2(String msgContent) {
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.exchangeId = jsonObject.optString("exchange_id");
            this.integral = jsonObject.optString("integral");
            this.oldIntegral = jsonObject.optString("old_integral");
            this.name = jsonObject.optString("name");
            this.icon = jsonObject.optString("icon");
            this.imgUrl = jsonObject.optString("img_url");
            this.explain = jsonObject.optString("explain");
            this.createTime = jsonObject.optString("create_time");
            this.effectiveTime = jsonObject.optString("effective_time");
            this.status = jsonObject.optInt("status");
        } catch (Exception e) {
            return null;
        }
        return this;
    }
}
