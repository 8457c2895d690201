package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** Whether the feedback entry is offered: data "1" shows it, anything else hides it. */
class FeedBackSwitchCallback extends BaseHttpCallback {
    final MyFragment fragment;

    FeedBackSwitchCallback(MyFragment fragment, Activity activity, String message) {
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
        View view = fragment.getView();
        if (returnValue.getCode().equals("1") && view != null) {
            view.findViewById(R.id.layout_feedback)
                    .setVisibility("1".equals(returnValue.getData()) ? View.VISIBLE : View.GONE);
        }
    }
}
