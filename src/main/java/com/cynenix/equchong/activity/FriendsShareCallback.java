/*
 * Handles the reply to the user share-info request for FriendsShareActivity. On code "1" it parses
 * UserInfo, renders the share URL as an 800×800 QR bitmap, and passes the invite code, nickname,
 * QR and avatar to shareContent. A "-1" code triggers reLogin, and any other code shows the server
 * message in a short toast.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UserInfo;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.QrCodeUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class FriendsShareCallback extends BaseHttpCallback {
    final FriendsShareActivity activity;
    FriendsShareCallback(FriendsShareActivity activity, Activity context, String memberName) {
        super(context, memberName);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity=activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // After the base class's error handling, only the value of response.i() is logged; the
        // screen receives no update here.
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res = response.a();
        LogUtil2.e("dev获取用户分享信息", res);
        ReturnValue returnValue= JsonUtil.parseReturnValue(res);
        String code= returnValue.getCode();
        if (code.equals("1")) {
            UserInfo userinfo = JsonUtil.fromJson2(returnValue.getData(), UserInfo.class);
            Bitmap qr = QrCodeUtils.createQrCode(userinfo.getShareUrl(),800,800);
            // Concatenating onto an empty string turns a non-String invite code into text.
            activity.shareContent(""+userinfo.getInviteCode(),userinfo.getNickName(),qr,userinfo.getAvatar());
        }
        if(code.equals("-1")){
            activity.reLogin();
        }
        // Covers every code other than the two handled above, including "0" and unknown codes.
        if(!code.equals("-1")&&!code.equals("1")){
            Toast.makeText(activity.mContext,returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
