/*
 * Fills this object from a mall JSON response through parseData_2, which parseData delegates to.
 * It reads the points total, title, unit and other strings, then parses each "mall_data" element
 * into a MallPoJo that carries the top-level unit. Finally it reads the has_more paging flag. It
 * returns this, or null on any exception.
 */
package com.yd.task.lucky.pojo.exchange.mall;

import com.yd.base.pojo.BasePoJo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallResultPoJo extends BasePoJo implements Serializable {
    public String detailed;
    public String records;
    public String integral;//总积分
    public String title;//兑换列表
    public String unit;//单位

    public List<MallPoJo> mallPoJos;
    public Boolean isMore;

    @Override
    public Object parseData(String msgContent) {
        return parseData_2(msgContent);
    }

    public MallResultPoJo parseData_2(String msgContent) {
        try {
            JSONObject jsonObject = parseDataJsonObject(msgContent);
            this.detailed = jsonObject.optString("detailed");
            this.records = jsonObject.optString("records");
            this.integral = jsonObject.optString("integral");
            this.title = jsonObject.optString("title");
            this.unit = jsonObject.optString("unit");
            String key = "mall_data";
            // When mall_data is missing or null, mallPoJos is left untouched rather than reset, so
            // a reused object keeps its old list.
            if (!jsonObject.isNull(key)) {
                mallPoJos = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray(key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String value = jsonArray.optString(i);

                    // optString turns each array element back into a string, and a fresh MallPoJo
                    // parses it on its own.
                    MallPoJo mallPoJo = new MallPoJo().parseData_2(value);

                    // 单位另存，显示时再拼接（详情页与兑换提示各自拼接一次）
                    mallPoJo.unit = unit;

                    mallPoJos.add(mallPoJo);
                }
            }
            isMore = jsonObject.optBoolean("has_more");
        } catch (Exception e) {
            return null;
        }
        return this;
    }




}
