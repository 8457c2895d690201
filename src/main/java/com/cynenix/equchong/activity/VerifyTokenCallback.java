/*
 * Handles the reply that supplies a token for real-person verification. On code "1" the token is
 * read from AliToken and passed to RPVerify.start, with a RealNameVerifyListener built from this
 * callback. "-1" re-logs in, and any other code shows the server message in a toast. certifyId and
 * bizToken are kept as final fields alongside the activity.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.security.realidentity.RPVerify;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AliToken;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class VerifyTokenCallback extends BaseHttpCallback {
    final AuthenticationActivity authActivity;
   final  String certifyId;
   final  String bizToken;

    VerifyTokenCallback(AuthenticationActivity authActivity, Activity activity, String tag, String certifyId, String bizToken) {
      super(activity, tag);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.authActivity = authActivity;

      this.certifyId = certifyId;
      this.bizToken = bizToken;
    }

    @Override
    public void onError(g_2<String> response) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      // Only the base handler runs. Unlike the other callbacks, nothing is logged and no flag is
      // reset.
      super.onError(response);
    }

    @Override
    public void onSuccess(g_2<String> response) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;

      ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
      String code = returnValue.getCode();

      if (code.equals("1")) {
        AliToken aliToken = JsonUtil.fromJson2(returnValue.getData(), AliToken.class);
        String pinz_VerifyToken = aliToken.getVerifyToken();
        // Only a masked placeholder is logged, never the token itself.
        LogUtil2.e("test","阿里token：***");

        RPVerify.start(authActivity, pinz_VerifyToken, new RealNameVerifyListener(this));

      }
      if (code.equals("-1")) {
        authActivity.reLogin();
      }


      // The two handled codes stop here; every other code, an empty one included, gets the toast
      // below.
      if (code.equals("-1") || code.equals("1")) {
        return;
      }


      Toast.makeText(AuthenticationActivity.getContext(authActivity), returnValue.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
