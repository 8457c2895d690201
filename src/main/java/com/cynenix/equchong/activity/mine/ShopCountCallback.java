/*
 * Handles the reply to ShopManagerActivity's first goods-count request. The reply body is parsed
 * into a ReturnValue whose data string is read as a JSON object with six count fields. Each count
 * is prefixed with its status word into the matching label field of the activity before the tabs
 * are built. Errors are handed to BaseHttpCallback unchanged.
 */
package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * On code "1", it stores the six status labels on the activity and then calls initTabs with the
 * activity.
 */
class ShopCountCallback extends BaseHttpCallback {
    final ShopManagerActivity manager;

    ShopCountCallback(ShopManagerActivity activity, Activity hostActivity, String flag) {
        super(hostActivity, flag);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        manager = activity;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onError(response);
    }

    @Override
    public void onSuccess(g_2<String> rtnValue) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // A parse failure, a missing key in getString or a null code throws into the catch,
            // where it is only printed, so the tabs are then not built at all.
            ReturnValue data = JsonUtil.parseReturnValue(rtnValue.a());
            if (data.getCode().equals("1")) {
                JSONObject root = new JSONObject(data.getData());
                String all = root.getString("all");
                String removed = root.getString("beremoved");
                String sales = root.getString("selling");
                String review = root.getString("examining");
                String reject = root.getString("examined");
                String finish = root.getString("finished");
                // Example: a reply with "all": "12" gives allLabel "全部12"; the count text is
                // appended as received, without parsing it as a number.
                manager.allLabel = "全部" + all;
                manager.sellingLabel = "出售中" + sales;
                manager.removedLabel = "已下架" + removed;
                manager.finishedLabel = "已抢完" + finish;
                manager.rejectedLabel = "审核失败" + reject;
                manager.reviewingLabel = "审核中" + review;

                // initTabs reads the six labels just assigned, so it must run after them.
                ShopManagerActivity.initTabs(manager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
