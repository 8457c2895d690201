package evvitra.cn.game.custom.wallet;

import android.content.Intent;
import android.view.View;

import evvitra.cn.game.reward.EvvitraGetCashActivity;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * The withdraw button opens the withdraw screen with the user's id and balance; the row reloads
 * the user when the page comes back.
 */
class WithdrawClickListener implements View.OnClickListener {
    final UserViewHolder holder;
    final EvvitraGameUserInfo.DataBean dataBean;

    WithdrawClickListener(UserViewHolder holder, EvvitraGameUserInfo.DataBean dataBean) {
        this.holder = holder;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        if (holder.isRapidClick()) {
            return;
        }
        holder.needsRefresh = true;
        holder.activity.startActivity(new Intent(holder.activity, EvvitraGetCashActivity.class)
                .putExtra("uid", dataBean.getUid())
                .putExtra("balance", dataBean.getBalance()));
    }
}
