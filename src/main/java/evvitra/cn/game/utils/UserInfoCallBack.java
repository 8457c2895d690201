/*
 * Turns the result of one HTTP request into a call on an EvvitraNetCallBack. Failures are logged
 * and forwarded with their code and message. A non-empty first argument of onSuccess is parsed
 * with Gson into an EvvitraGameUserInfo and delivered. Parse errors become failure code 24 and a
 * null or zero-length body becomes code 16; each delivery is skipped when the wrapped listener is
 * null.
 */
package evvitra.cn.game.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * Adapts the raw HTTP callback to a EvvitraNetCallBack. The response is turned into a
 * EvvitraGameUserInfo before it is handed on.
 */
final class UserInfoCallBack implements HttpCallBack {
    /**
     * Set once in the constructor; null is allowed and silences every callback below.
     */
    final EvvitraNetCallBack callback;

    UserInfoCallBack(EvvitraNetCallBack back) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        callback = back;
    }

    @Override
    public void onFail(int errorCode, String errorMessage, String exception) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(GameHttpUtils.TAG, "Response fail:" + errorCode + "++errorMessage:" + errorMessage);
        // Only the code and message reach the listener; the exception text is logged.
        AppUtil.log(GameHttpUtils.TAG, "Response fail:" + exception);
        if (callback != null) {
            callback.onFail(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess(String key, String result) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(GameHttpUtils.TAG, "onSuccess:" + key);
        AppUtil.log(GameHttpUtils.TAG, "stringUrl:" + result);
        // The body is read from key, not result; null and zero-length both take the code 16
        // branch.
        if (!TextUtils.isEmpty(key)) {
            EvvitraGameUserInfo evvitraGameUserInfo;
            try {
                Gson gson = new Gson();
                evvitraGameUserInfo = gson.fromJson(key, EvvitraGameUserInfo.class);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFail(24, "json转换异常");
                }
                AppUtil.log(GameHttpUtils.TAG, "json转换异常:" + e);
                // Return keeps the success branch from running with an unassigned value after a
                // failure was reported.
                return;
            }
            if (callback != null) {
                callback.onSuccess(evvitraGameUserInfo);
            }
        } else {
            if (callback != null) {
                callback.onFail(16, "请求未获取到数据");
            }
        }
    }
}
