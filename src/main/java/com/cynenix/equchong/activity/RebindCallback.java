/*
 * Handles the server's reply to a rebind request made from LoginActivity. The body is parsed into
 * a ReturnValue, and its code drives the activity's rebind countdown: "1" starts it. Any code
 * other than "1" or "-1" shows the server's message and ends the countdown at once. onError defers
 * wholly to the base callback.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class RebindCallback extends BaseHttpCallback {
    final LoginActivity loginActivity;

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        String code=r.getCode();
        LogUtil2.e("test","Rebind"+code);
        if (code.equals("1")) {
            loginActivity.rebindCodeTimer.start();
        }
        // "-1" falls into neither branch, so it shows no toast and leaves the timer as it is.
        if (!code.equals("1") && !code.equals("-1")){
            Toast.makeText(loginActivity.getContext(), r.getMessage(), Toast.LENGTH_SHORT).show();
            // Calling onFinish directly runs the timer's end handling right away, so the rebind
            // prompt does not wait out the countdown after a refusal.
            loginActivity.rebindCodeTimer.onFinish();
        }
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onError(response);
    }

    RebindCallback(LoginActivity loginActivity, Activity activity, String message) {
        super(activity, message);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.loginActivity = loginActivity;
    }
}
