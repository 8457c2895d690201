/*
 * Handles the reply to a send request from HomePageFragment. Every reply stops the fragment's
 * swipe refresh. A "1" code logs the fragment's page index, and a "-1" code sends the host
 * MenuActivity to re-login. A failed request also stops the refresh and shows a short failure
 * toast.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.ActivityChecker;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class SendCallback extends BaseHttpCallback {
    final HomePageFragment fragment;

    SendCallback(final HomePageFragment fragment, final Activity activity, final String str) {
        super(activity, str);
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
        final String code = JsonUtil.parseReturnValue(response.a()).getCode();
        // The spinner is stopped before the code is compared, so it stops for every code,
        // including codes that neither branch handles.
        this.fragment.swipeRefresh.setRefreshing(false);
        if(code.equals("1")){
            LogUtil2.e("发送成功，ID为"+ HomePageFragment.getPageIndex(this.fragment));
        }
        if (code.equals("-1")) {
            // The host must be a MenuActivity or this cast throws. A destroyed host still gets
            // reLogin, and any exception it throws is logged and dropped.
            final BaseActivity activity = (MenuActivity) this.fragment.getHostActivity();
            final boolean destroyed = ActivityChecker.isDestroyed(activity);
            if (!destroyed) {
                activity.reLogin();
            } else {
                try{
                    activity.reLogin();
                }catch (Exception e){
                    LogUtil2.e("xyz2020.6.16",e.toString());
                }
            }
        }
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        this.fragment.swipeRefresh.setRefreshing(false);
        // The toast takes its context from the static HomePageFragment.getContext rather than from
        // this callback.
        Toast.makeText(HomePageFragment.getContext(this.fragment), "数据请求失败", Toast.LENGTH_SHORT).show();
    }
}
