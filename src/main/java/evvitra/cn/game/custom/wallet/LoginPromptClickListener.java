package evvitra.cn.game.custom.wallet;

import android.view.View;

/**
 * No user yet: a tap on the user row opens the phone login.
 */
class LoginPromptClickListener implements View.OnClickListener {
    final UserViewHolder holder;

    LoginPromptClickListener(UserViewHolder holder) {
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
