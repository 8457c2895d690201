/*
 * Fills the cash activity's gold and yuan labels from a user-info reply and persists that info.
 * onSuccess casts the result and hands it to updateBalance; onFail does nothing.
 */
package evvitra.cn.game.reward;

import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;

/**
 * 实现获取用户信息回调接口    初始化余额
 */
class BalanceCallback implements EvvitraNetCallBack {
    final EvvitraGetCashActivity activity;

    BalanceCallback(EvvitraGetCashActivity activity) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        EvvitraGameUserInfo evvitraGameUserInfo = (EvvitraGameUserInfo) obj;
        updateBalance(evvitraGameUserInfo);
    }

    public void updateBalance(EvvitraGameUserInfo evvitraGameUserInfo) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is shown or saved unless the reply has code 0, non-null data and a non-empty
        // ali_id, so an account without Alipay keeps its previous labels.
        if (evvitraGameUserInfo == null || evvitraGameUserInfo.getCode() != 0
                || evvitraGameUserInfo.getData() == null
                || TextUtils.isEmpty(evvitraGameUserInfo.getData().getAli_id())) {
            return;
        }
        int gold = evvitraGameUserInfo.getData().getBalance();
        activity.tvGoldNum2.setText(gold > 0 ? gold + "金币" : 0 + "金币");
        // Yuan is computed as gold * 0.01 * 100 / 10000, which equals gold / 10000; 2500 gold
        // shows 约0.25元, and zero or negative gold shows 0金币 and 约0.00元.
        activity.tvRmbNum2.setText("约" + String.format("%.2f", (gold > 0 ? (gold * 0.01) * 100 / 10000f : 0)) + "元");
        EvvitraGameUtil.saveUserInfo(activity.getApplicationContext(), evvitraGameUserInfo);
    }

    @Override
    public void onFail(int i, String s) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
    }
}
