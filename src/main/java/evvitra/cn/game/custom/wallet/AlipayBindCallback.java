package evvitra.cn.game.custom.wallet;

import android.text.TextUtils;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 支付宝绑定用户回调
 */
class AlipayBindCallback implements EvvitraNetCallBack {
    /**
     * Fetches the user again after returning to the page, and treats the bind as done only when
     * the response carries an Alipay id.
     */
    final ResultIntentHandler owner;

    AlipayBindCallback(ResultIntentHandler resultListener) {
        this.owner = resultListener;
    }

    public void handleBindResult(EvvitraGameUserInfo gameUserInfo) {
        // Code 0 is the only success code, and a success without ali_id still counts as not bound.
        if (gameUserInfo != null && gameUserInfo.getCode() == 0) {
            if (gameUserInfo.getData() == null || TextUtils.isEmpty(gameUserInfo.getData().getAli_id())) {
                AppUtil.log(UserViewHolder.TAG, "绑定支付宝失败++");
            } else {
                // Info is saved first, and the row is then bound from EvvitraGameUtil.userInfo, not
                // from the response. needsRefresh is cleared only here, so any failure makes the
                // next resume fetch again.
                EvvitraGameUtil.saveUserInfo(this.owner.holder.activity.getApplicationContext(), gameUserInfo);
                AppUtil.log(UserViewHolder.TAG, "绑定支付宝账号成功，可以申请提现");
                this.owner.holder.bindUserInfo(EvvitraGameUtil.userInfo);
                this.owner.holder.needsRefresh = false;
            }
        } else {
            AppUtil.log(UserViewHolder.TAG, "绑定支付宝失败+++");
        }
    }

    @Override
    public void onFail(int i, String s) {
        AppUtil.log(UserViewHolder.TAG, "绑定支付宝失败" + s);
    }

    @Override
    public void onSuccess(Object o) {
        // The network layer must deliver a EvvitraGameUserInfo, or this cast throws
        // ClassCastException.
        handleBindResult((EvvitraGameUserInfo) o);
    }
}
