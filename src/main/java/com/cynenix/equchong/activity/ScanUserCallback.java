package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ScanShopPression;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

/**
 * Handles the lookup of a scanned user's code: a user who may receive beans opens the transfer
 * form; otherwise the server message is shown.
 */
class ScanUserCallback extends BaseHttpCallback {
    final ScanActivity activity;

    ScanUserCallback(ScanActivity activity, Activity context, String tag) {
        super(context, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        LogUtil2.e("scan", "对方信息" + code);
        if (code.equals("1")) {
            ScanShopPression pression = JsonUtil.fromJson2(returnValue.getData(), ScanShopPression.class);
            if (pression.getTradeFlag()) {
                activity.showPayLayout(pression);
                return;
            }
            Toast.makeText(activity, "对方暂不能接收转赠", Toast.LENGTH_SHORT).show();
        } else if (code.equals("-1")) {
            activity.reLogin();
        } else {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
