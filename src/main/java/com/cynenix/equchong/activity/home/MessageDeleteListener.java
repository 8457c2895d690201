/*
 * Deletes a notice from the message list once the user confirms it. A tap on an item opens a
 * confirm dialog whose positive button is given this listener and the position. deleteMessage
 * sends a signed delete request for the notice at a position, and DeleteNoticeCallback handles the
 * reply with that same position.
 */
package com.cynenix.equchong.activity.home;

import android.view.View;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.home.MessageListAdapter;
import com.cynenix.equchong.dialog.DialogBuilder;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.MessageListBean;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class MessageDeleteListener implements MessageListAdapter.OnPositionClickListener {
    final MessageListActivity messageActivity;

    MessageDeleteListener(MessageListActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        messageActivity = activity;
    }

    @Override
    public void onPositionClick(final int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is sent here; the cancel button has no listener, so cancelling leaves the list
        // unchanged.
        new DialogBuilder(messageActivity)
                .setTitle("提示")
                .setMessage("确认删除吗")
                .setPositiveButton("确认", new DeleteConfirmListener(this, position))
                .setNegativeButton("取消", null).show();
    }

    public void deleteMessage(int position, View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // arg0 is the saved token, or empty when none is stored; arg1 is the id of the notice at
        // position in messageAdapter.
        Map params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", ((MessageListBean.DataBean.ListBean) messageActivity.messageAdapter.getItem(position)).getId());
        // The signature uses the same path string that is appended to Check.URL below, so keep the
        // two alike when changing the endpoint.
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/express/notice/delete");
        f.f.a.c_2.f(Check.URL + "/api/express/notice/delete").a
                ((Object) "ConvertCode").a(requestParams).a(new DeleteNoticeCallback(this, messageActivity, "",
                position));
    }
}
