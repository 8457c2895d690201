package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.content.Intent;

import com.cynenix.equchong.activity.DividendActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.SdkLauncher;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * A Mine-tab feature switch: code "1" opens the feature (energy: the vigour dividends; the others:
 * the ad SDK's task centre, which hosts the video, game, novel, school and lottery tasks); any
 * other code shows the server's message.
 */
class SwitchCallback extends BaseHttpCallback {
    final MyFragment fragment;
    final String item;

    SwitchCallback(MyFragment fragment, Activity activity, String message, String item) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.item = item;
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
        } else if (!code.equals("1")) {
            ToastUtils.showToast(returnValue.getMessage());
        } else if (item.equals("energySwitch")) {
            fragment.startActivity(new Intent(fragment.getHostActivity(), DividendActivity.class));
        } else {
            SdkLauncher.launchTask(fragment.getHostActivity());
        }
    }
}
