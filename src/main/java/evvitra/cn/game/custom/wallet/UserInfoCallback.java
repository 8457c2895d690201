package evvitra.cn.game.custom.wallet;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * The user read again from the server: saved and shown; on failure the saved user stays shown.
 */
class UserInfoCallback implements EvvitraNetCallBack {
    final UserViewHolder holder;
    final EvvitraGameUserInfo savedInfo;

    UserInfoCallback(UserViewHolder holder, EvvitraGameUserInfo savedInfo) {
        this.holder = holder;
        this.savedInfo = savedInfo;
    }

    @Override
    public void onSuccess(Object result) {
        EvvitraGameUserInfo info = (EvvitraGameUserInfo) result;
        if (info != null && info.getCode() == 0 && info.getData() != null) {
            EvvitraGameUtil.saveUserInfo(holder.activity.getApplicationContext(), info);
            holder.bindUserInfo(info);
        } else {
            holder.bindUserInfo(savedInfo);
        }
    }

    @Override
    public void onFail(int code, String message) {
        AppUtil.log(UserViewHolder.TAG, "user " + code + ":" + message);
        holder.bindUserInfo(savedInfo);
    }
}
