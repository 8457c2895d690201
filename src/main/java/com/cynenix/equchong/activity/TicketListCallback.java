package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.TicketBean;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * Fills the coupon list; "-1" logs in again, other codes show the server message.
 */
class TicketListCallback extends BaseHttpCallback {
    final BuyCouponsActivity activity;

    TicketListCallback(BuyCouponsActivity activity, Activity context, String tag) {
        super(context, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("1")) {
            activity.showTickets(JsonUtil.fromJson2(returnValue.getData(), TicketBean.class).getGoodsList());
        } else if (code.equals("-1")) {
            activity.reLogin();
        } else {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
