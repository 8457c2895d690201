package com.cynenix.equchong.fragment.mine;

import android.app.Activity;

import com.cynenix.equchong.activity.mine.ShopManagerActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;

/** The delete of a goods item: code "1" reloads the list without it; any other code shows why not. */
class DeleteShopCallback extends BaseHttpCallback {
    final ShopManagerItemListener itemListener;
    final int position;

    DeleteShopCallback(ShopManagerItemListener itemListener, Activity activity, String message, int position) {
        super(activity, message);
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        ToastUtils.showToast(returnValue.getMessage());
        if (returnValue.getCode().equals("1")) {
            itemListener.fragment.page = 0;
            itemListener.fragment.loadData();
            // The goods management screen recounts its tabs and reloads its other pages.
            EventBusUtil.post(ShopManagerActivity.GOODS_CHANGED);
        }
    }
}
