package com.cynenix.equchong.fragment;

import android.app.Activity;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.model.DialogModel;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * The attention dialog setting: on code "1" the home tab keeps it for the power-saving button.
 */
class GetAttentionCallback extends BaseHttpCallback {
    final HomePageFragment fragment;

    GetAttentionCallback(HomePageFragment fragment, Activity activity, String message) {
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
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            ((MenuActivity) fragment.getHostActivity()).reLogin();
            return;
        }
        if (code.equals("1")) {
            fragment.dialogModel = JsonUtil.fromJson2(returnValue.getData(), DialogModel.class);
        }
    }
}
