package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/**
 * The reply to an avatar upload: code "1" carries the avatar's address ("avatar"), "-1" logs in
 * again, any other code shows the server's message.
 */
class AvatarUploadCallback extends BaseHttpCallback {
    final PersonalInformationActivity activity;

    AvatarUploadCallback(PersonalInformationActivity activity, Activity context, String hintText) {
        super(context, hintText);
        this.activity = activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> result) {
        super.onError(result);
        LogUtil2.e("接口调取失败：" + result.i());
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> result) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(result.a());
        switch (returnValue.getCode()) {
            case "1":
                String url = JsonUtil.fromJson2(returnValue.getData(), com.google.gson.JsonObject.class).get("avatar").getAsString();
                PersonalInformationActivity.setAvatarPath(activity, url);
                Toast.makeText(PersonalInformationActivity.getContext(activity), "头像已更新", Toast.LENGTH_SHORT).show();
                break;
            case "-1":
                activity.reLogin();
                break;
            default:
                Toast.makeText(PersonalInformationActivity.getContext(activity), returnValue.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
