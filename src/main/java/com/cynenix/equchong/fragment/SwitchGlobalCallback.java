package com.cynenix.equchong.fragment;

import android.app.Activity;

import com.cynenix.equchong.activity.DividendActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PowerShopActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import android.content.Intent;

import com.cynenix.equchong.util.SdkLauncher;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * A feature switch: code "1" opens the feature (energy: the vigour tasks; mall: the power mall,
 * given the app's token; the others: the ad SDK task centre that hosts video, game and lottery
 * tasks), any other code shows the server's message.
 */
class SwitchGlobalCallback extends BaseHttpCallback {
    final HomePageFragment fragment;
    final String name;

    SwitchGlobalCallback(HomePageFragment fragment, Activity activity, String message, String name) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.name = name;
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
            return;
        }
        if (!code.equals("1")) {
            ToastUtils.showToast(returnValue.getMessage());
            return;
        }
        fragment.isGlobalSwitchOn = true;
        if (name.equals("energySwitch")) {
            fragment.startActivity(new Intent(fragment.getHostActivity(), DividendActivity.class));
        } else if (name.equals("shoppingMallSwitch")) {
            fragment.startActivity(new Intent(fragment.getHostActivity(), PowerShopActivity.class)
                    .putExtra("webToken", MyApp.sharedPreferences.getString("EQuChongToken", "")));
        } else {
            SdkLauncher.launchTask(fragment.getHostActivity());
        }
    }
}
