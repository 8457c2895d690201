/*
 * Handles the result and resume events that RewardFragment passes on, and updates the user header
 * row held by a UserViewHolder. When an intent comes back, the row is rebound from the user info
 * serialized in that intent. A null intent arrives on every resume. It triggers a fresh user fetch
 * through AlipayBindCallback when the holder's needsRefresh flag is set, and a rebind from
 * EvvitraGameUtil.userInfo while RewardFragment.balanceChanged is true.
 */
package evvitra.cn.game.custom.wallet;

import android.content.Intent;
import android.text.TextUtils;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.custom.callback.IntentResultListener;
import evvitra.cn.game.custom.fragment.RewardFragment;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.GameHttpUtils;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 登录、提现页面回调处理
 */
class ResultIntentHandler implements IntentResultListener {
    final UserViewHolder holder;

    ResultIntentHandler(UserViewHolder holder) {
        this.holder = holder;
    }

    /**
     * 登录、提现页面Result输出
     * @param data 页面返回的Intent，为空时刷新当前用户信息
     */
    @Override
    public void onResult(Intent data) {
        // A non-null intent comes from onActivityResult with request 1000 and result 1001. Without
        // the "evvitraGameUserInfo" extra nothing changes.
        if (data != null) {
            EvvitraGameUserInfo userInfo = (EvvitraGameUserInfo) data.getSerializableExtra("evvitraGameUserInfo");
            if (userInfo != null) {
                holder.bindUserInfo(userInfo);
            }
        } else {
            // The fetch uses the uid from the stored user info. If the request fails, the flag
            // stays set, so every resume retries.
            if (holder.needsRefresh) {
                EvvitraGameUserInfo gameUserInfo = EvvitraGameUtil.getUserInfo(holder.activity.getApplicationContext());
                if (gameUserInfo == null || gameUserInfo.getData() == null || TextUtils.isEmpty(gameUserInfo.getData().getUid())) {
                    // This early return also skips the balanceChanged rebind below. With
                    // needsRefresh set and no stored uid, a resume changes nothing in the row.
                    return;
                }
                EvvitraGameUserInfo.DataBean dataBean = gameUserInfo.getData();
                GameHttpUtils.GameUserType type = GameHttpUtils.GameUserType.GET;
                GameHttpUtils.requestGameUser(type, dataBean.getUid(), new AlipayBindCallback(this));
            }
            if (EvvitraGameUtil.userInfo != null && EvvitraGameUtil.userInfo.getData() != null) {
                AppUtil.log(UserViewHolder.TAG, "isChange，isChange" + RewardFragment.balanceChanged + EvvitraGameUtil.userInfo.getData().getBalance());
            }

            // balanceChanged is not cleared here, so every resume rebinds the row while it stays
            // true.
            if (RewardFragment.balanceChanged) {
                holder.bindUserInfo(EvvitraGameUtil.userInfo);
            }
        }
    }
}
