package com.cynenix.equchong.fragment;

import android.app.Activity;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.DeviceBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;

/** The devices near the located point: code "1" lists them on the map tab. */
class NearbyDevicesCallback extends BaseHttpCallback {
    final MapDeviceFragment fragment;

    NearbyDevicesCallback(MapDeviceFragment fragment, Activity activity, String message) {
        super(activity, message);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if (returnValue.getCode().equals("1")) {
            fragment.showDevices(JsonUtil.fromJsonArray(returnValue.getData(), DeviceBean.class));
        } else if (returnValue.getCode().equals("-1")) {
            ((BaseActivity) fragment.getHostActivity()).reLogin();
        } else {
            ToastUtils.showToast(returnValue.getMessage());
        }
    }
}
