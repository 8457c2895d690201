package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.content.Intent;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.ScanActivity;
import com.cynenix.equchong.activity.ScanActivity2;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ScanPression;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * The merchant trade permission: code "1" opens the screen the tab asked for (from the Mine tab's
 * shop code: the certified merchant's receive code, ScanActivity2) with the reply's tradeFlag
 * (ScanPression: the user's shop is open, so its scan checks off redemption codes); any other code
 * shows why not.
 */
class TradeFlagCallback extends BaseHttpCallback {
    final BaseFragment fragment;
    final Class<?> screen;

    /** From the Home tab's scan entry: opens the scan screen. */
    TradeFlagCallback(HomePageFragment fragment, Activity activity, String message) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.screen = ScanActivity.class;
    }

    TradeFlagCallback(MyFragment fragment, Activity activity, String message) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.screen = ScanActivity2.class;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            ((MenuActivity) fragment.getHostActivity()).reLogin();
        } else if (code.equals("1")) {
            ScanPression pression = JsonUtil.fromJson2(returnValue.getData(), ScanPression.class);
            fragment.startActivity(new Intent(fragment.getHostActivity(), screen)
                    .putExtra("tradeFlag", pression.getTradeFlag()));
        } else {
            ToastUtils.showToast(returnValue.getMessage());
        }
    }
}
