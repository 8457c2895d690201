package evvitra.cn.game.reward;

import android.view.View;

import evvitra.cn.game.reward.withdraw.WithdrawDialog;
import evvitra.cn.game.utils.GameHttpUtils;

/**
 * The withdraw dialog's choice: the amount is withdrawn for the user; the reply goes to
 * WithdrawResultCallback.
 */
class WithdrawDialogHost implements WithdrawDialog.WithdrawCallBack {
    final WithdrawClickListener clickListener;

    WithdrawDialogHost(WithdrawClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onWithdraw(int coin) {
        clickListener.activity.asyncProgressBar.setVisibility(View.VISIBLE);
        GameHttpUtils.withdraw(clickListener.activity.uid, coin, new WithdrawResultCallback(this));
    }
}
