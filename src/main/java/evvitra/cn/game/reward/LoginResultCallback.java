/*
 * Turns a login or registration reply into the register screen's outcome, reaching that activity
 * through RegisterHost. onSuccess casts the reply and passes it to handleLoginResult, which closes
 * the screen on success and shows a toast otherwise. onFail always shows the retry toast. The
 * isRegister flag only chooses between the words 注册 and 登录 in messages.
 */
package evvitra.cn.game.reward;

import android.content.Intent;
import android.widget.Toast;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 处理登录或者注册结果
 */
class LoginResultCallback implements EvvitraNetCallBack {
    /**
     * Host that exposes the register activity whose result, toast context and isRegister flag are
     * used here.
     */
    final RegisterHost parent;

    LoginResultCallback(RegisterHost parent) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.parent = parent;
    }

    public void handleLoginResult(EvvitraGameUserInfo evvitraGameUserInfo) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // On success the user info is saved and returned with result code 1001 under the key
        // "evvitraGameUserInfo". Then the activity closes.
        if (evvitraGameUserInfo.getCode() == 0) {
            EvvitraGameUtil.saveUserInfo(parent.activity.getApplicationContext(), evvitraGameUserInfo);
            AppUtil.log(EvvitraRegisterActivity.TAG, (parent.activity.isRegister ? "注册" : "登录") + "成功");
            // The activity's own launch Intent is reused as the result data, so any extras it was
            // started with are returned as well.
            Intent data = parent.activity.getIntent();
            data.putExtra("evvitraGameUserInfo", evvitraGameUserInfo);
            parent.activity.setResult(1001, data);
            parent.activity.finish();
        } else if (evvitraGameUserInfo.getCode() == 201 || evvitraGameUserInfo.getCode() == 202) {
            Toast.makeText(parent.activity, "验证码错误", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, (parent.activity.isRegister ? "注册" : "登录") + "失败请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        EvvitraGameUserInfo evvitraGameUserInfo = (EvvitraGameUserInfo) obj;
        handleLoginResult(evvitraGameUserInfo);
    }

    @Override
    public void onFail(int i, String s) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Toast.makeText(parent.activity, (parent.activity.isRegister ? "注册" : "登录") + "失败请重试", Toast.LENGTH_SHORT).show();
    }
}
