package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.callback.mine.MineCollectionDelCallBack;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Favourite removal reply: 1 on code "1", else 0 and the message.
 */
class MineCollectionDelHttpCallback extends BaseHttpCallback {
    final MineModeImpl model;
    final MineCollectionDelCallBack callback;

    MineCollectionDelHttpCallback(MineModeImpl model, Activity activity, String message, MineCollectionDelCallBack callback) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        if (callback != null) {
            callback.onCommentdel(0);
        }
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final String data = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(data);
        final String code = returnValue.getCode();
        if (code.equals("1")) {
            if (callback != null) {
                callback.onCommentdel(1);
            }
        } else {
            if (callback != null) {
                callback.onCommentdel(0);
            }
            ToastUtils.showToast(returnValue.getMessage());
        }
    }
}
