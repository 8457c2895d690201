/*
 * On click, opens a WithdrawDialog that shows the activity's balance as text. The dialog gets a
 * WithdrawDialogHost wrapping this listener, which is how the withdrawal result later reaches the
 * activity.
 */
package evvitra.cn.game.reward;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.game.reward.withdraw.WithdrawDialog;

/**
 * 提现点击事件
 */
class WithdrawClickListener implements View.OnClickListener {
    final EvvitraGetCashActivity activity;

    WithdrawClickListener(EvvitraGetCashActivity activity) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The expression balance + "" turns the balance into the string the dialog constructor
        // takes.
        WithdrawDialog withdrawDialog = new WithdrawDialog(activity, activity.balance + "", new WithdrawDialogHost(this));
        withdrawDialog.show();
    }
}
