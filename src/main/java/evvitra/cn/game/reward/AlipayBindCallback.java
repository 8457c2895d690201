/*
 * Handles the server reply after an Alipay account bind. onSuccess casts the result to
 * GameMissionListV2 and passes it to handleMissionList. When the reply shows a bound account, that
 * method stores the list, moves the reward fragment on to withdrawal and calls showDialog(false).
 * Every other outcome, including onFail, is only logged.
 */
package evvitra.cn.game.reward;

import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.reward.user.GameMissionListV2;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 实现获取用户信息回调接口    绑定支付宝接口
 */

class AlipayBindCallback implements EvvitraNetCallBack {
    /**
     * Fragment whose context, withdrawal step and dialog are driven by the reply.
     */
    final EvvitraRewardFragment fragment;

    AlipayBindCallback(EvvitraRewardFragment fragment) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.fragment = fragment;
    }

    public void handleMissionList(GameMissionListV2 missionList) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Code 0 marks a usable reply; a null list or any other code only logs a failure.
        if (missionList != null && missionList.getCode() == 0) {
            // A bind counts only when ali_id is non-empty and is not the text "null" in any letter
            // case; for example, "NULL" is treated as unbound.
            if (missionList.getData() != null && !TextUtils.isEmpty(missionList.getData().getUser().getAli_id())
                    && !missionList.getData().getUser().getAli_id().equalsIgnoreCase("null")) {
                // Saved before toWithdraw runs. toWithdraw receives the shared
                // EvvitraGameUtil.cachedMissionList, not missionList.
                EvvitraGameUtil.saveMissionList(fragment.context.getApplicationContext(), missionList);
                AppUtil.log(EvvitraRewardFragment.TAG, "绑定支付宝账号成功，可以申请提现");
                fragment.toWithdraw(EvvitraGameUtil.cachedMissionList);
                fragment.showDialog(false);

            } else {
                AppUtil.log(EvvitraRewardFragment.TAG, "绑定支付宝失败++");
            }
        } else {
            AppUtil.log(EvvitraRewardFragment.TAG, "绑定支付宝失败+++");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        GameMissionListV2 missionList = (GameMissionListV2) obj;
        handleMissionList(missionList);
    }

    @Override
    public void onFail(int i, String s) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(EvvitraRewardFragment.TAG, "绑定支付宝失败" + s);
    }
}
