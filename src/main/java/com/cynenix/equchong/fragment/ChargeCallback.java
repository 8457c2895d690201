package com.cynenix.equchong.fragment;

import android.widget.Toast;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.http.HttpClient;
import com.cynenix.equchong.service.AutomaticSubmissionServices;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * The "save beans" submission: on success the submitted total counts as sent, the day's beans
 * from the reply are shown, today's data is reloaded and the button rests ten seconds; on failure the user is told (or logs in again).
 */
class ChargeCallback extends HttpClient.ResponseListener<String> {
    static final long SUBMIT_PAUSE_MS = 10000;
    final HomePageFragment fragment;
    final int chargeTime;

    ChargeCallback(HomePageFragment fragment, int chargeTime) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.chargeTime = chargeTime;
    }

    @Override
    public void onSuccess(String data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AutomaticSubmissionServices.submitting = false;
        fragment.dismissLoadingDialog();
        String gotBean = MyApp.appPreferences.getString("GotBean", "0");
        try {
            gotBean = new JSONObject(data).optString("gotBean", gotBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApp.appPreferences.edit().putInt("UpDateTime", chargeTime).putString("GotBean", gotBean).commit();
        fragment.tvBeansNum.setText("今日糖豆奖励：" + gotBean);
        fragment.canSubmit = false;
        fragment.handler.sendEmptyMessageDelayed(HomePageHandler.MSG_SUBMIT_AGAIN, SUBMIT_PAUSE_MS);
        Toast.makeText(fragment.getHostActivity(), "提交成功", Toast.LENGTH_SHORT).show();
        fragment.getAppCalData(1);
    }

    @Override
    public void onError(int code, String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AutomaticSubmissionServices.submitting = false;
        fragment.dismissLoadingDialog();
        if (code == -1) {
            ((MenuActivity) fragment.getHostActivity()).reLogin();
        }
    }
}
