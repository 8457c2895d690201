package evvitra.cn.game.custom.wallet;

import android.view.View;

/**
 * A logged-in user taps the row: the phone login opens again (to switch the account).
 */
class UserLoginClickListener implements View.OnClickListener {
    final UserViewHolder holder;

    UserLoginClickListener(UserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.isRapidClick() || holder.rewardFragment == null) {
            return;
        }
        holder.rewardFragment.startRegister();
    }
}
