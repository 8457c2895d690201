/*
 * Applies a withdrawal reply to the cash activity, reached through WithdrawDialogHost and its
 * click listener. Success shows a review or success toast, calls dbAsync and flags the reward
 * fragment for refresh. It then updates the gold and yuan labels and the activity's reward, and
 * writes the new balance into the shared cached mission list before saving it. A failed or null
 * reply hides the progress bar and shows the retry toast.
 */
package evvitra.cn.game.reward;

import android.view.View;
import android.widget.Toast;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.reward.user.GameMissionListV2;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 实现获取用户信息回调接口    提现结果回调
 */
class WithdrawResultCallback implements EvvitraNetCallBack {
    final WithdrawDialogHost parent;

    WithdrawResultCallback(WithdrawDialogHost parent) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.parent = parent;
    }

    public void handleWithdrawResult(EvvitraGameUserInfo evvitraGameUserInfo) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The progress bar is hidden first, so it goes away on success and on error alike.
        parent.clickListener.activity.asyncProgressBar.setVisibility(View.GONE);
        if (evvitraGameUserInfo != null && evvitraGameUserInfo.getCode() == 0) {
            // When frozen_status is true, the toast reports funds under review instead of success;
            // both paths then continue the same way.
            if (evvitraGameUserInfo.getData() != null && evvitraGameUserInfo.getData().isFrozen_status()) {
                Toast.makeText(parent.clickListener.activity, "资金审核中。。。", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parent.clickListener.activity, "提现成功", Toast.LENGTH_SHORT).show();
            }
            parent.clickListener.activity.dbAsync();
            // needRefresh is set before the data check, so the reward fragment refreshes even when
            // the reply carries no data.
            EvvitraRewardFragment.needRefresh = true;
            if (evvitraGameUserInfo.getData() == null) return;
            int gold = evvitraGameUserInfo.getData().getBalance();
            parent.clickListener.activity.tvGoldNum2.setText(gold > 0 ? gold + "金币" : 0 + "金币");
            parent.clickListener.activity.tvRmbNum2.setText("约" + String.format("%.2f", (gold > 0 ? (gold * 0.01) * 100 / 10000f : 0)) + "元");
            parent.clickListener.activity.updateMyReward(gold);
            // The cached list is changed and saved only when it and its data exist; with no cache,
            // the labels still update but nothing is saved.
            GameMissionListV2 missionList = EvvitraGameUtil.cachedMissionList;
            if (missionList == null || missionList.getData() == null) return;
            EvvitraGameUtil.cachedMissionList.getData().getUser().setBalance(gold);
            EvvitraGameUtil.saveMissionList(parent.clickListener.activity.getApplicationContext(), EvvitraGameUtil.cachedMissionList);
        } else {
            Toast.makeText(parent.clickListener.activity, "提现失败请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(int i, String s) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        parent.clickListener.activity.asyncProgressBar.setVisibility(View.GONE);
        Toast.makeText(parent.clickListener.activity, "提现失败请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        EvvitraGameUserInfo evvitraGameUserInfo = (EvvitraGameUserInfo) obj;
        handleWithdrawResult(evvitraGameUserInfo);
    }
}
