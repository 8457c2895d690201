package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/** The reply of profitDetails: ends the refresh; "-1" asks for a new login, other codes show the message. */
class ProfitDetailsCallback extends BaseHttpCallback {
    final ShopPointDeviceActivity activity;

    ProfitDetailsCallback(ShopPointDeviceActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
        this.activity = activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        super.onError(response);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String res = response.a();
        LogUtil2.e("dev收益明细", res);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            activity.reLogin();
        } else if (!code.equals("1")) {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
