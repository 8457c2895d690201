/*
 * Handles the reply to a user-info request made by TeamRecruitedActivity and fills that screen's
 * invite code, nickname, QR code and avatar views. The reply is parsed into a ReturnValue whose
 * code picks one of three paths: "1" decodes a UserInfo and fills the views, "-1" asks the screen
 * to log in again, and any other code shows the server message in a toast. On error the base
 * callback runs first and the response is then written to the log.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UserInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.GlideImageLoader;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.QrCodeUtils;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class TeamRecruitedCallback extends BaseHttpCallback
{
    final TeamRecruitedActivity activity;

    TeamRecruitedCallback(TeamRecruitedActivity teamrecruitedactivity, Activity activity1, String s)
    {
        super(activity1, s);
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = teamrecruitedactivity;
    }

    @Override
    public void onError(g_2<String> httpresponse)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(httpresponse);
        LogUtil2.e((new StringBuilder()).append("\u63a5\u53e3\u8c03\u53d6\u5931\u8d25\uff1a").append(httpresponse.i()).toString());
    }

    @Override
    public void onSuccess(g_2<String> httpresponse)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue returnvalue = JsonUtil.parseReturnValue(httpresponse.a());
        String s = returnvalue.getCode();
        if(s.equals("1"))
        {
            UserInfo userinfo = JsonUtil.fromJson2(returnvalue.getData(), UserInfo.class);
            // Appending to an empty builder turns the invite code into text, and a null value is
            // shown as "null".
            activity.tvInviteCode.setText((new StringBuilder()).append("").append(userinfo.getInviteCode()).toString());
            activity.tvNickname.setText(AppUtils.maskPhoneNumber(userinfo.getNickName()));
            // The QR image is 800 by 800 pixels; when creation returns null the view keeps its
            // current image.
            Bitmap bitmap = QrCodeUtils.createQrCode(userinfo.getShareUrl(), 800, 800);
            if(bitmap != null)
                activity.ivQrCode.setImageBitmap(bitmap);
            String avatar = userinfo.getAvatar();
            // An avatar that is null or empty is skipped, leaving the current head portrait in
            // place.
            if(avatar != null && !avatar.equals(""))
            {
                GlideImageLoader.displayImageSafely(activity, avatar, activity.ivHeadPortraits);
            }
        }
        if(s.equals("-1"))
            activity.reLogin();
        if(!s.equals("-1") && !s.equals("1"))
            Toast.makeText(TeamRecruitedActivity.getContext(activity), returnvalue.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
