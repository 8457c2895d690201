package com.cynenix.equchong.fragment;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The points permission of the user ("blue V"): data "1" opens the city-people entry. */
class PermissionCallback extends BaseHttpCallback {
    final MyFragment fragment;

    PermissionCallback(MyFragment fragment, Activity activity, String message) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if (returnValue.getCode().equals("1")) {
            fragment.cityPeopleEnabled = "1".equals(returnValue.getData());
        }
    }
}
