package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/** The main screen's update check: code "1" hands the newest version to the screen. */
class NewsMenuUpdateInfoCallback extends BaseHttpCallback {
    final NewsMenuActivity activity;

    NewsMenuUpdateInfoCallback(NewsMenuActivity activity, Activity host, String message) {
        super(host, message);
        this.activity = activity;
    }

    @Override
    public void onError(g_2<String> response) {
        // A failed update check does not concern the user.
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        if (r != null && "1".equals(r.getCode())) {
            NewsMenuActivity.showUpdateDialog(activity, JsonUtil.fromJson2(r.getData(), UpdateInfo.class));
        }
    }
}
