package com.cynenix.equchong.fragment;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.callback.business.BusinessSwitchCityCallBack;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The open-city check of the located city: a city that is not open is told so. */
class SwitchCityCallback implements BusinessSwitchCityCallBack {
    final HomePageFragment fragment;

    SwitchCityCallback(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onComment(int open, int code) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (code == -1) {
            ((MenuActivity) fragment.getHostActivity()).reLogin();
            return;
        }
        if (code != 1) {
            return;
        }
        AppConfig.cityEnabled = open == 1;
        if (open != 1) {
            ToastUtils.showToast("您所在地区暂未开放");
        }
    }
}
