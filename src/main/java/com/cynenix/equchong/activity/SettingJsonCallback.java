/*
 * Handles the reply to a request made for SettingActivity. A failure goes through the base
 * callback's error handling and is then logged. A success has its reply code read with
 * JsonUtil.parseReturnValue and switched on "1", "-1" and "0".
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class SettingJsonCallback extends BaseHttpCallback {
    final SettingActivity settingActivity;

    SettingJsonCallback(SettingActivity settingActivity, Activity activity, String fileDir) {
        super(activity, fileDir);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.settingActivity = settingActivity;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base error handling runs first, then the extra log line.
        super.onError(response);
        LogUtil2.e("接口调取失败：" + response.i());
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The code must be non-null, because a switch on a null String throws
        // NullPointerException.
        String stringValue = JsonUtil.parseReturnValue(response.a()).getCode();
        switch (stringValue) {
            case "1":
                break;
            case "-1":

                break;
            case "0":

                break;

        }
    }
}
