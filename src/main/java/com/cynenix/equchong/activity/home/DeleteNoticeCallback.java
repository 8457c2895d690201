package com.cynenix.equchong.activity.home;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A message's deletion: on code "1" it leaves the list, else the message is shown. */
class DeleteNoticeCallback extends BaseHttpCallback {
    final MessageDeleteListener listener;
    final int position;

    DeleteNoticeCallback(MessageDeleteListener listener, Activity activity, String message, int position) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if ("1".equals(returnValue.getCode())) {
            ToastUtils.showToast("删除成功");
            listener.messageActivity.onMessageDeleted(position);
        } else if ("-1".equals(returnValue.getCode())) {
            listener.messageActivity.reLogin();
        } else {
            ToastUtils.showToast(returnValue.getMessage());
        }
    }
}
