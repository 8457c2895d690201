package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/**
 * The reply to a profile save: code "1" returns to the Mine tab with the new nickname, "-1" logs
 * in again, any other code shows the server's message.
 */
class PersonEditCallback extends BaseHttpCallback {
    final PersonalInformationActivity activity;

    PersonEditCallback(PersonalInformationActivity activity, Activity context, String hintText) {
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
                Toast.makeText(PersonalInformationActivity.getContext(activity), "保存成功", Toast.LENGTH_SHORT).show();
                PersonalInformationActivity.finishWithNickname(activity);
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
